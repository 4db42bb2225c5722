/*
 * Part of the messenger-client stand-in (see TelegramModule): a plain screen naming the messenger
 * screen that was asked for.
 */
package org.telegram;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MessengerScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(22);
        text.setText("Messenger: " + getIntent().getStringExtra(TelegramModule.EXTRA_SCREEN));
        setContentView(text);
    }
}
