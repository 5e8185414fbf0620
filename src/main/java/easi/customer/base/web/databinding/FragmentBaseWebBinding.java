/*
 * Binds the web fragment layout, whose root is a LinearLayout, to typed references for its toolbar
 * and five toolbar children. inflate builds the view tree and passes it to bind. bind looks up
 * each required child by id and creates the immutable binding only when all six are found. A
 * missing child stops the lookup at once and fails with that id's resource name, so callers never
 * receive a binding with null fields.
 */
package easi.customer.base.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import easi.customer.base.web.R;

public final class FragmentBaseWebBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final TextView toolbarMenu;

  @NonNull
  public final ImageView toolbarMore;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentBaseWebBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull ImageView toolbarClose, @NonNull TextView toolbarMenu,
      @NonNull ImageView toolbarMore, @NonNull TextView toolbarTitle) {
	this.rootView = rootView;
	this.toolbar = toolbar;
	this.toolbarBack = toolbarBack;
	this.toolbarClose = toolbarClose;
	this.toolbarMenu = toolbarMenu;
	this.toolbarMore = toolbarMore;
	this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
	return rootView;
  }

  @NonNull
  public static FragmentBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
	// Inflation never attaches directly; when attachToParent is true the root is added afterwards,
	// so parent must then be non-null or addView throws.
	View root = inflater.inflate(R.layout.fragment_base_web, parent, false);
	if (attachToParent) {
	  parent.addView(root);
	}
	return bind(root);
  }

  @NonNull
  public static FragmentBaseWebBinding bind(@NonNull View rootView) {
	int id;
	// id always holds the last id looked up, so leaving this labelled block early lets the error
	// below name exactly the view that was not found.
	missingId: {
	  id = R.id.web_toolbar;
	  Toolbar toolbar = rootView.findViewById(id);
	  if (toolbar == null) {
		break missingId;
	  }

	  id = R.id.web_toolbar_back;
	  ImageView toolbarBack = rootView.findViewById(id);
	  if (toolbarBack == null) {
		break missingId;
	  }

	  id = R.id.web_toolbar_close;
	  ImageView toolbarClose = rootView.findViewById(id);
	  if (toolbarClose == null) {
		break missingId;
	  }

	  id = R.id.web_toolbar_menu;
	  TextView toolbarMenu = rootView.findViewById(id);
	  if (toolbarMenu == null) {
		break missingId;
	  }

	  id = R.id.web_toolbar_more;
	  ImageView toolbarMore = rootView.findViewById(id);
	  if (toolbarMore == null) {
		break missingId;
	  }

	  id = R.id.web_toolbar_title;
	  TextView toolbarTitle = rootView.findViewById(id);
	  if (toolbarTitle == null) {
		break missingId;
	  }

	  // The root is cast to LinearLayout, so binding a view tree with any other root type throws
	  // ClassCastException.
	  return new FragmentBaseWebBinding((LinearLayout) rootView, toolbar, toolbarBack, toolbarClose,
		  toolbarMenu, toolbarMore, toolbarTitle);
	}
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
