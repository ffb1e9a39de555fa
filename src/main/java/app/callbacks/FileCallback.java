package app.callbacks;

import d.c.b.f.c_2;

public interface FileCallback {

    void onResult(final c_2 message);
}
