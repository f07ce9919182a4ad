/*
 * Holds a string that Logger.formatValue prints as is, even while masking other values.
 */
package app.measurement;

public final class SensitiveString {
    public final String value;
    public SensitiveString(String string){
        this.value = string;
    }
    public static  String getValue(SensitiveString sensitiveString){
        return sensitiveString.value;
    }

}
