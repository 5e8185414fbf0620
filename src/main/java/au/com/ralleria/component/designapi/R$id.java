/*
 * Holds the int view ids that the design widgets look up, as compile-time constants in a class
 * that can't be instantiated. Each constant has to equal the id the resource table assigns under
 * the same name. Because static final int constants are inlined into the code compiled against
 * them, any change here only reaches callers once they are recompiled.
 */
package au.com.ralleria.component.designapi;

/**
 * View ids the design widgets read as a top-level class. Each value must match the id the resource
 * table gives the same name (src/main/res/values/public.xml pins them).
 */
public final class R$id {
  /**
   * The constants are listed in ascending order of value, so a new id goes where its value falls.
   */
  public static final int common_bottom_dialog_content = 0x7f0a019d;
  public static final int common_bottom_dialog_content_list = 0x7f0a019e;
  public static final int common_bottom_dialog_positive = 0x7f0a019f;
  public static final int common_bottom_dialog_title = 0x7f0a01a0;
  public static final int common_dialog_cancel = 0x7f0a01a2;
  public static final int common_dialog_confirm = 0x7f0a01a3;
  public static final int common_dialog_content_list_message = 0x7f0a01a4;
  public static final int common_dialog_content_list_title = 0x7f0a01a5;
  public static final int common_dialog_edit = 0x7f0a01a6;
  public static final int common_dialog_icon = 0x7f0a01a7;
  public static final int common_dialog_layout_action = 0x7f0a01a8;
  public static final int common_dialog_long_cancel = 0x7f0a01a9;
  public static final int common_dialog_long_confirm = 0x7f0a01aa;
  public static final int common_dialog_long_next = 0x7f0a01ab;
  public static final int common_dialog_msg = 0x7f0a01ac;
  public static final int common_dialog_title = 0x7f0a01ad;
  public static final int design_api_common_refresh_header_view = 0x7f0a0211;
  public static final int design_bottom_sheet = 0x7f0a0212;

  /**
   * Private, so no instance can be made outside the class; callers only read the static constants.
   */
  private R$id() {
  }
}
