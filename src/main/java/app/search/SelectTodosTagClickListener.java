package app.search;

import android.view.View;
import android.widget.CheckedTextView;

public class SelectTodosTagClickListener implements View.OnClickListener {
    public final ResolucionFilterFragment fragment;
    public final CheckedTextView tagView;

    public SelectTodosTagClickListener(ResolucionFilterFragment resolucionFilterFragment, CheckedTextView tagView) {
        this.fragment = resolucionFilterFragment;
        this.tagView = tagView;
    }

    public void onClick(View v) {
        this.fragment.resolutionIdText.setText("Todos");
        ResolucionFilterFragment.selectTag(this.fragment, this.tagView);
    }
}
