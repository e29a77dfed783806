/*
 * Dialog click listener that dispatches a Callback event carrying the stored JSON object, with the
 * event name chosen by the button index given at construction.
 */
package unnamed;

import android.content.DialogInterface;

import org.json.JSONObject;

public final class JsonDialogClickListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;
    public final JSONObject json;

    public JsonDialogClickListener(int i, JSONObject json) {
        this.buttonIndex = i;
        this.json = json;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = buttonIndex;
        JSONObject json = this.json;
        // The dialog's own which argument is ignored; index 0 sends "r" and any other index sends
        // "g".
        switch (index) {
            case 0 -> {
                Callback.dispatch(Callback.createEvent("r", json));
            }
            default -> {
                Callback.dispatch(Callback.createEvent("g", json));
            }
        }
    }
}
