/* Stand-in for the billing library's exception (see IabHelper). */
package jp.co.moregames.InAppBilling.utils;

public class IabException extends Exception {
}
