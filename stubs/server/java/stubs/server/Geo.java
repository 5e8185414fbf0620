// Stands in for the app's REST backend (see BackendServer): distances between "lat,lng" points.
package stubs.server;

/** Points are "lat,lng" strings, as the app sends and stores them. */
public final class Geo {
  private Geo() {
  }

  /** The pair, or null when the text is not two numbers (or is 0,0, which devices send for "unknown"). */
  public static double[] parse(String latLng) {
    if (latLng == null) {
      return null;
    }
    String[] parts = latLng.split(",");
    if (parts.length != 2) {
      return null;
    }
    try {
      double[] p = {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
      return p[0] == 0 && p[1] == 0 ? null : p;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** Great-circle distance in metres; -1 when either point is unreadable. */
  public static double metres(String a, String b) {
    double[] p = parse(a);
    double[] q = parse(b);
    if (p == null || q == null) {
      return -1;
    }
    double dLat = Math.toRadians(q[0] - p[0]);
    double dLng = Math.toRadians(q[1] - p[1]);
    double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 2 * 6371000 * Math.asin(Math.sqrt(h));
  }

  /** The point that part (0 to 1) of the way from a to b; a when b is unreadable. */
  public static String between(String a, String b, double part) {
    double[] p = parse(a);
    double[] q = parse(b);
    return p == null || q == null ? a : (p[0] + (q[0] - p[0]) * part) + "," + (p[1] + (q[1] - p[1]) * part);
  }

  /** "850m" or "2.4km". */
  public static String text(double metres) {
    return metres < 1000 ? Math.round(metres) + "m" : Math.round(metres / 100) / 10.0 + "km";
  }
}
