/*
 * Holds ten int constants in the same shape as the string table beside it: compile-time values
 * inlined into any reader.
 */
package au.com.ralleria.component.imapi;

public final class R$xml {
  /**
   * The ten fields run without gaps from 2132082694 to 2132082703 in the order written.
   */
  public static final int standalone_badge = 2132082694;
  
  public static final int standalone_badge_gravity_bottom_end = 2132082695;
  
  public static final int standalone_badge_gravity_bottom_start = 2132082696;
  
  public static final int standalone_badge_gravity_top_start = 2132082697;
  
  public static final int standalone_badge_offset = 2132082698;
  
  public static final int udesk_provider_paths_external = 2132082699;
  
  public static final int udesk_provider_paths_external_cache = 2132082700;
  
  public static final int udesk_provider_paths_external_file = 2132082701;
  
  public static final int udesk_provider_paths_internal_cache = 2132082702;
  
  public static final int udesk_provider_paths_internal_file = 2132082703;
  
  private R$xml() {}
}
