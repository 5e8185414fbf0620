/*
 * Shows a test push's data as plain text in a TextView created in code, with no layout file.
 */
package au.com.ralleria.component.push.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Opened from a test push notification: shows the message title and the link it carries.
 */
public class PushTestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        String title = getIntent().getStringExtra("TITLE");
        // Without data, only the title is shown. With data, a missing title is printed as "null";
        // for example, the result is "null\n" followed by the uri.
        textView.setText(getIntent().getData() == null ? title : title + "\n" + getIntent().getData());
        setContentView(textView);
    }
}
