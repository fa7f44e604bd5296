/*
 * Parses text to a double and returns 0 when Double.valueOf throws, for example on empty text.
 */
package telrara;

public class cCislo {

    /**
     * Vrati double hodnotu textu
     */
    public static double TextToDouble(String aValue) {
        double tVen = 0;
        try {
            tVen = Double.valueOf(aValue).doubleValue();
        } catch (Exception e) {

        }
        return tVen;
    }
}
