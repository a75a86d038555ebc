/*
 * Holds nine text values about one person as Strings with matching getters and setters and no
 * checks, so values such as height or weight are stored and returned unparsed, and any field that
 * was never set stays null. toString prints every field for logging.
 */
package com.jalralio.gsonBean;

public class DanganData {
    private String message_height;
    private String message_weight;
    private String message_waist;
    private String message_blood;
    private String message_hipline;
    private String message_rh;
    private String message_culture;
	/**
	 * The field, its getter, its setter and its toString label all use this exact spelling, so
	 * renaming one means renaming all four.
	 */
	private String message_parital_stutas;
    private String message_id;

	public String getMessage_height() {
		return message_height;
	}

	public void setMessage_height(String message_height) {
		this.message_height = message_height;
	}

	public String getMessage_weight() {
		return message_weight;
	}

	public void setMessage_weight(String message_weight) {
		this.message_weight = message_weight;
	}

	public String getMessage_waist() {
		return message_waist;
	}

	public void setMessage_waist(String message_waist) {
		this.message_waist = message_waist;
	}

	public String getMessage_blood() {
		return message_blood;
	}

	public void setMessage_blood(String message_blood) {
		this.message_blood = message_blood;
	}

	public String getMessage_hipline() {
		return message_hipline;
	}

	public void setMessage_hipline(String message_hipline) {
		this.message_hipline = message_hipline;
	}

	public String getMessage_rh() {
		return message_rh;
	}

	public void setMessage_rh(String message_rh) {
		this.message_rh = message_rh;
	}

	public String getMessage_culture() {
		return message_culture;
	}

	public void setMessage_culture(String message_culture) {
		this.message_culture = message_culture;
	}

	public String getMessage_parital_stutas() {
		return message_parital_stutas;
	}

	public void setMessage_parital_stutas(String message_parital_stutas) {
		this.message_parital_stutas = message_parital_stutas;
	}

	public String getMessage_id() {
		return message_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	/**
	 * The print order differs from the declaration order: hipline comes before blood, and
	 * parital_stutas comes before culture. A null field prints as the text null inside quotes,
	 * e.g. message_height='null'.
	 */
	@Override
	public String toString() {
		return "DanganData{" +
				"message_height='" + message_height + '\'' +
				", message_weight='" + message_weight + '\'' +
				", message_waist='" + message_waist + '\'' +
				", message_hipline='" + message_hipline + '\'' +
				", message_blood='" + message_blood + '\'' +
				", message_rh='" + message_rh + '\'' +
				", message_parital_stutas='" + message_parital_stutas + '\'' +
				", message_culture='" + message_culture + '\'' +
				", message_id='" + message_id + '\'' +
				'}';
	}
}
