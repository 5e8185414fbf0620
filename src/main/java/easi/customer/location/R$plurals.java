/*
 * Exposes one compile-time int constant in an uninstantiable final class.
 */
package easi.customer.location;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131755008;

  private R$plurals() {}
}
