/*
 * Chooses which WhatsApp app receives the enable-pack intent, based on which installed apps still
 * lack the pack, and reports the outcome. WhitelistCheck treats an app that is not installed as
 * already holding the pack, so such an app is never targeted directly. Subclasses call
 * addStickerPackToWhatsApp, and the result comes back through onActivityResult under request code
 * ADD_PACK.
 */
package org.greenrobot.kissmessages.sticker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import org.greenrobot.kissmessages.R;

/**
 * Adds one of this app's sticker packs to WhatsApp: WhatsApp reads the pack from StickerContentProvider and asks
 * the user to confirm; a pack it refuses comes back with the reason, shown in a dialog.
 */
public abstract class AddStickerPackActivity extends BaseActivity {
    private static final int ADD_PACK = 200;
    private static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    private static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    private static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";
    private static final String EXTRA_VALIDATION_ERROR = "validation_error";

    public void addStickerPackToWhatsApp(String identifier, String stickerPackName) {
        PackageManager packageManager = getPackageManager();
        boolean consumerInstalled = WhitelistCheck.isWhatsAppConsumerAppInstalled(packageManager);
        boolean smbInstalled = WhitelistCheck.isWhatsAppSmbAppInstalled(packageManager);
        // This check comes first because, with neither app installed, both whitelist checks return
        // true and the pack would be reported as already added.
        if (!consumerInstalled && !smbInstalled) {
            Toast.makeText(this, R.string.km_whatsapp_not_installed, Toast.LENGTH_LONG).show();
            return;
        }
        boolean inConsumer = WhitelistCheck.isStickerPackWhitelistedInWhatsAppConsumer(this, identifier);
        boolean inSmb = WhitelistCheck.isStickerPackWhitelistedInWhatsAppSmb(this, identifier);
        Intent intent = createIntentToAddStickerPack(identifier, stickerPackName);
        // For example, with only the consumer app installed and lacking the pack, inConsumer is
        // false and inSmb is true, so the intent goes to the consumer package directly.
        if (!inConsumer && !inSmb) {
            // Both apps lack the pack: the user picks one.
            launch(Intent.createChooser(intent, getString(R.string.km_add_to_whatsapp)));
        } else if (!inConsumer) {
            launch(intent.setPackage(WhitelistCheck.CONSUMER_WHATSAPP_PACKAGE_NAME));
        } else if (!inSmb) {
            launch(intent.setPackage(WhitelistCheck.SMB_WHATSAPP_PACKAGE_NAME));
        } else {
            Toast.makeText(this, R.string.km_stickerpack_already_added, Toast.LENGTH_LONG).show();
        }
    }

    private Intent createIntentToAddStickerPack(String identifier, String stickerPackName) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra(EXTRA_STICKER_PACK_ID, identifier);
        // This is the same authority string the provider registers its URIs under, so the receiver
        // can query the pack named by the identifier above.
        intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, StickerContentProvider.getAuthority(this));
        intent.putExtra(EXTRA_STICKER_PACK_NAME, stickerPackName);
        return intent;
    }

    private void launch(Intent intent) {
        try {
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.km_add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result whose data carries a validation_error extra shows the dialog; a
        // success or a plain cancel stays silent.
        if (requestCode == ADD_PACK && resultCode == RESULT_CANCELED && data != null) {
            String validationError = data.getStringExtra(EXTRA_VALIDATION_ERROR);
            if (validationError != null) {
                MessageDialogFragment.newInstance(R.string.km_title_validation_error, validationError)
                        .show(getSupportFragmentManager(), "validation error");
            }
        }
    }
}
