package app.search;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.data.realm.Segment;

public class TagClickListener implements View.OnClickListener {

    public final TramitesListFragment.TramitesAdapter adapter;
    public final Segment segment;
    public final int position;
    public final TextView tagView;

    public TagClickListener(TramitesListFragment.TramitesAdapter adapter, Segment segment, int position, TextView tagView) {
        this.adapter = adapter;
        this.segment = segment;
        this.position = position;
        this.tagView = tagView;
    }

    // Asks to confirm before the tag is deleted
    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.fragment.getContext());
        builder
            .setMessage("¿Desea eliminar la etiqueta " + segment.getDescripcion() + "?")
            .setNegativeButton("Cancelar", null)
            .setPositiveButton("Aceptar", new DeleteTagDialogListener(this));
        builder.show();
    }
}
