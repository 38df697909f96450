/*
 * Shows a two-row list (camera, then gallery) and reports the tapped row to the Listener as
 * SOURCE_CAMERA or SOURCE_GALLERY.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import in.ludo.ninja.R;

/** Asks where the KYC document photo comes from: the camera or the gallery. */
public class DocPickerDialog extends DialogFragment {

    public static final int SOURCE_CAMERA = 0;
    public static final int SOURCE_GALLERY = 1;

    public interface Listener {
        void onSourceSelected(int source);
    }

    public Listener listener;

    /**
     * The framework recreates fragments through this no-argument constructor; a recreated dialog
     * has no listener, so a tap then only dismisses it.
     */
    public DocPickerDialog() {
    }

    /**
     * The activity argument is not kept.
     */
    public DocPickerDialog(Activity activity, Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] sources = {getString(R.string.camera), getString(R.string.gallery)};
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.select_document_source)
                .setItems(sources, (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        // Row 0 is the camera, so the order of sources must match this mapping.
                        listener.onSourceSelected(which == 0 ? SOURCE_CAMERA : SOURCE_GALLERY);
                    }
                })
                .create();
    }
}
