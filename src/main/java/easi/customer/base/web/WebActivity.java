/*
 * Shows one BaseWebFragment for a fixed URL and title, and lets the back key step through its web
 * history before leaving the activity.
 */
package easi.customer.base.web;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class WebActivity extends AppCompatActivity {

    private BaseWebFragment fragment;

    @Override
    public void onBackPressed() {
        // While the fragment can go back in history it consumes the press; only when goBack
        // returns false does the activity handle it normally.
        if (fragment != null && fragment instanceof WebBackHandler
                && fragment.goBack()) {

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ThemeOverlay_ThemeWeb);
        setContentView(R.layout.activity_web);
        // A new fragment is created on every onCreate and replaces whatever the fragment manager
        // restored into the container.
        fragment = BaseWebFragment.newInstance(new HashMap<>(), "123", "https://www.baidu.com",
                "fuck", false);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content,
                fragment, "content").commit();
    }
}
