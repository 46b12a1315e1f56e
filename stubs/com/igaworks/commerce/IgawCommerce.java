/* Stand-in for IGAWorks' commerce types, which no registry here serves. */
package com.igaworks.commerce;

public class IgawCommerce {

    public enum Currency { JP_JPY }

    public enum IgawPaymentMethod { MobilePayment }
}
