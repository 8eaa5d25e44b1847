/*
 * Empty public class with no fields or methods, so its instances carry no state.
 */
package com.othershe.calendarview.utils;

public class CalBean {
}
