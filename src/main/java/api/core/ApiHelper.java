/*
 * Empty abstract type; in these files it appears only as the ignored NoOptions constructor
 * argument.
 */
package api.core;

public abstract class ApiHelper {

}
