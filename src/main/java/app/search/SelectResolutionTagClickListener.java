package app.search;

import android.view.View;
import android.widget.CheckedTextView;

public class SelectResolutionTagClickListener implements View.OnClickListener {
    public final ResolucionFilterFragment fragment;
    public final CheckedTextView tagView;

    public SelectResolutionTagClickListener(ResolucionFilterFragment resolucionFilterFragment, CheckedTextView tagView) {
        this.fragment = resolucionFilterFragment;
        this.tagView = tagView;
    }

    public void onClick(View v) {
        ResolucionFilterFragment.selectTag(this.fragment, this.tagView);
    }
}
