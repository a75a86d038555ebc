/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.jalralio.gsonBean;

public class mem_message_records {
}
