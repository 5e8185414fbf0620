package au.com.ralleria.component.designapi;

/**
 * Colours the design widgets read as a top-level class. Each value must match the id the resource
 * table gives the same name (public.xml pins it).
 */
public final class R$color {
  public static final int grey_a15 = 0x7f06014b;

  private R$color() {
  }
}
