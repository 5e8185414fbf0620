// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which the registry does not serve.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** The type every generated binding implements: the root view of its layout. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
