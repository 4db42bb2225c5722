/*
 * Base activity that makes the toolbar's Up arrow behave like Back, plus a nested dialog fragment
 * for short messages. The dialog reads its title and text from its arguments bundle rather than
 * from fields. The framework keeps those arguments when it recreates the fragment, so the dialog
 * survives being rebuilt.
 */
package org.greenrobot.kissmessages.sticker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports that the Up event was handled.
        onBackPressed();
        return true;
    }

    /**
     * A simple message dialog with an optional title and an OK button.
     */
    public static final class MessageDialogFragment extends DialogFragment {
        private static final String ARG_TITLE_ID = "title_id";
        private static final String ARG_MESSAGE  = "message";

        /**
         * Package-private factory. Callers must use it so the arguments exist before
         * onCreateDialog reads them.
         */
        static DialogFragment newInstance(final @StringRes int titleId, final String message) {
            final DialogFragment dialog = new MessageDialogFragment();
            final Bundle args = new Bundle();
            args.putInt(ARG_TITLE_ID, titleId);
            args.putString(ARG_MESSAGE, message);
            dialog.setArguments(args);
            return dialog;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            // A title id of 0 means "no title"; getInt also returns 0 if the key is absent.
            final int titleId = getArguments().getInt(ARG_TITLE_ID);
            final String message = getArguments().getString(ARG_MESSAGE);
            // The OK button dismisses through the fragment, not only the dialog, so the fragment
            // is removed from its manager. Cancelable lets Back close it too.
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setMessage(message).setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (d, w) -> dismiss());
            if (titleId != 0)
                builder.setTitle(titleId);
            return builder.create();
        }
    }
}
