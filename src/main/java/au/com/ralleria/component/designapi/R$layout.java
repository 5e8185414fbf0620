/*
 * Exposes four layout resource ids as int constants on a class of their own.
 */
package au.com.ralleria.component.designapi;

/**
 * Layouts the design widgets read as a top-level class, with the values R.java lists for them.
 * Each value must match the id the resource table gives the same name (public.xml pins them).
 */
public final class R$layout {
  /**
   * These are compile-time constants, so code compiled against them holds the values inlined and
   * must be rebuilt to see a change.
   */
  public static final int bottom_dialog_common_layout = 2131558507;
  public static final int dialog_common_layout = 2131558548;
  public static final int item_bottom_dialog_content_list = 2131558680;
  public static final int layout_design_api_common_refresh_header_view = 2131558908;

  /**
   * Never instantiated; the class only carries constants.
   */
  private R$layout() {
  }
}
