/*
 * Three-level holder for a list of readings. The outer object carries an int code, a message and a
 * DataEntity. DataEntity carries the list, and each DynamicRecordsEntity is one record of 41
 * String fields. A record holds only the values its setters were given, and every other field
 * stays null, so callers must null-check each field they read. Both nested classes are static and
 * can be created without an outer instance.
 */
package com.jalralio.gsonBean;

import java.util.List;

public class Dynamic_records {

        /**
         * Because this is a primitive int, a code that was never set reads as 0, and that cannot
         * be told apart from a real code of 0.
         */
        private int code;
        private String message;
        /**
         * Null until setData is called, so a caller reaching the records must null-check both this
         * field and the list inside it.
         */
        private DataEntity data;

        public void setCode(int code) {
            this.code = code;
        }
        public void setMessage(String message) {
            this.message = message;
        }
        public void setData(DataEntity data) {
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public DataEntity getData() {
            return data;
        }

        /**
         * A static nested class, so it needs no Dynamic_records instance and is referred to as
         * Dynamic_records.DataEntity.
         */
        public static class DataEntity {
            /**
             * Stored and returned by reference with no copy, so changes a caller makes to the
             * returned list show up in this object. It is null when never set and empty when set
             * to an empty list.
             */
            private List<DynamicRecordsEntity> dynamic_records;

            public void setDynamic_records(List<DynamicRecordsEntity> dynamic_records) {
                this.dynamic_records = dynamic_records;
            }

            public List<DynamicRecordsEntity> getDynamic_records() {
                return dynamic_records;
            }

            /**
             * One record type whose fields cover several kinds of reading. No toString is defined,
             * so printing a record gives the default class-name-and-hash text, not its values.
             */
            public static class DynamicRecordsEntity {

                /**
                 * Every value is a String, so numeric readings such as blood pressure or weight
                 * must be parsed by the caller, and blank or non-numeric text passes through
                 * unchanged.
                 */
                private String height;
                private String time_interval;
                private String pulse_rate;
                /**
                 * type is free text; nothing here limits it to known values or links it to which
                 * other fields are filled.
                 */
                private String type;
                private String dynamic_date;
                /**
                 * Date and time are kept as separate strings. Combining them or ordering records
                 * by time is left to the caller, and string order matches time order only if every
                 * value uses one fixed-width format.
                 */
                private String dynamic_time;
                private String max_blood_pressure;
                private String min_blood_pressure;
                private String heart_rate;
                private String remark;

                /**
                 * This field and every field after it are further optional readings, each
                 * independent of the others; nothing here derives or cross-checks one value from
                 * another.
                 */
                private String numerical_value;
                private String heat;
                private String moisture;
                private String quality_index;
                private String body_impedance;
                private String visceral_fat;
                private String muscle;
                private String weight;
                /**
                 * boneMass is the only camelCase field name here; the others use snake_case, and
                 * each getter and setter follows its field's spelling exactly.
                 */
                private String boneMass;
                private String fat;
                private String vitamin;
                private String proportion;
                private String nitrite;
                private String glucose;
                private String hemameba;
                private String ketone_body;
                private String gum_bleeding;
                private String bilirubin;

                private String occult_blood;
                private String urine_bile;
                private String oral_pain;
                private String dream;
				 private String dynamic_mvv;
				 private String weekend_headache;
        private String tvalue;
        private String dynamic_mv;
        private String dynamic_vcmax;
        private String dynamic_fvc;
				private String smoking;
				private String hyperlipoidemia;
				private String hypertension;

				/**
				 * The accessors for the last-declared fields come first. Each one reads or writes
				 * its field directly, with no conversion, trimming or null handling.
				 */
				public String getHypertension() {
					return hypertension;
				}

				public void setHypertension(String hypertension) {
					this.hypertension = hypertension;
				}

				public String getHyperlipoidemia() {
					return hyperlipoidemia;
				}

				public void setHyperlipoidemia(String hyperlipoidemia) {
					this.hyperlipoidemia = hyperlipoidemia;
				}

				public String getSmoking() {
					return smoking;
				}

				public void setSmoking(String smoking) {
					this.smoking = smoking;
				}

				public String getDynamic_fvc() {
					return dynamic_fvc;
				}

				public void setDynamic_fvc(String dynamic_fvc) {
					this.dynamic_fvc = dynamic_fvc;
				}

				public String getDynamic_vcmax() {
					return dynamic_vcmax;
				}

				public void setDynamic_vcmax(String dynamic_vcmax) {
					this.dynamic_vcmax = dynamic_vcmax;
				}

				public String getDynamic_mv() {
					return dynamic_mv;
				}

				public void setDynamic_mv(String dynamic_mv) {
					this.dynamic_mv = dynamic_mv;
				}

				public String getTvalue() {
					return tvalue;
				}

				public void setTvalue(String tvalue) {
					this.tvalue = tvalue;
				}

				public String getWeekend_headache() {
					return weekend_headache;
				}

				public void setWeekend_headache(String weekend_headache) {
					this.weekend_headache = weekend_headache;
				}

				public String getDynamic_mvv() {
					return dynamic_mvv;
				}

				public void setDynamic_mvv(String dynamic_mvv) {
					this.dynamic_mvv = dynamic_mvv;
				}

				public String getDream() {
					return dream;
				}

				public void setDream(String dream) {
					this.dream = dream;
				}

				public String getOral_pain() {
					return oral_pain;
				}

				public void setOral_pain(String oral_pain) {
					this.oral_pain = oral_pain;
				}

				public String getUrine_bile() {
					return urine_bile;
				}

				public void setUrine_bile(String urine_bile) {
					this.urine_bile = urine_bile;
				}

				public String getOccult_blood() {
					return occult_blood;
				}

				public void setOccult_blood(String occult_blood) {
					this.occult_blood = occult_blood;
				}

				public String getBilirubin() {
					return bilirubin;
				}

				public void setBilirubin(String bilirubin) {
					this.bilirubin = bilirubin;
				}

				public String getGum_bleeding() {
					return gum_bleeding;
				}

				public void setGum_bleeding(String gum_bleeding) {
					this.gum_bleeding = gum_bleeding;
				}

				public String getKetone_body() {
					return ketone_body;
				}

				public void setKetone_body(String ketone_body) {
					this.ketone_body = ketone_body;
				}

				public String getHemameba() {
					return hemameba;
				}

				public void setHemameba(String hemameba) {
					this.hemameba = hemameba;
				}

				public String getGlucose() {
					return glucose;
				}

				public void setGlucose(String glucose) {
					this.glucose = glucose;
				}

				public String getNitrite() {
					return nitrite;
				}

				public void setNitrite(String nitrite) {
					this.nitrite = nitrite;
				}

				public String getProportion() {
					return proportion;
				}

				public void setProportion(String proportion) {
					this.proportion = proportion;
				}

				public String getVitamin() {
					return vitamin;
				}

				public void setVitamin(String vitamin) {
					this.vitamin = vitamin;
				}

				public String getFat() {
					return fat;
				}

				public void setFat(String fat) {
					this.fat = fat;
				}

				public String getBoneMass() {
					return boneMass;
				}

				public void setBoneMass(String boneMass) {
					this.boneMass = boneMass;
				}

				public String getWeight() {
					return weight;
				}

				public void setWeight(String weight) {
					this.weight = weight;
				}

				public String getMuscle() {
					return muscle;
				}

				public void setMuscle(String muscle) {
					this.muscle = muscle;
				}

				public String getVisceral_fat() {
					return visceral_fat;
				}

				public void setVisceral_fat(String visceral_fat) {
					this.visceral_fat = visceral_fat;
				}

				public String getBody_impedance() {
					return body_impedance;
				}

				public void setBody_impedance(String body_impedance) {
					this.body_impedance = body_impedance;
				}

				public String getQuality_index() {
					return quality_index;
				}

				public void setQuality_index(String quality_index) {
					this.quality_index = quality_index;
				}

				public String getMoisture() {
					return moisture;
				}

				public void setMoisture(String moisture) {
					this.moisture = moisture;
				}

				public String getHeat() {
					return heat;
				}

				public void setHeat(String heat) {
					this.heat = heat;
				}

				public String getNumerical_value() {
					return numerical_value;
				}

				public void setNumerical_value(String numerical_value) {
					this.numerical_value = numerical_value;
				}

				public String getHeight() {
					return height;
				}

				public void setHeight(String height) {
					this.height = height;
				}

				public String getTime_interval() {
					return time_interval;
				}

				public void setTime_interval(String time_interval) {
					this.time_interval = time_interval;
				}

				public String getPulse_rate() {
					return pulse_rate;
				}

				public void setPulse_rate(String pulse_rate) {
					this.pulse_rate = pulse_rate;
				}

				/**
				 * The accessors for type, date, time, blood pressure, heart rate and remark are
				 * grouped setters first, then getters, but they behave like every other pair:
				 * direct assignment and return.
				 */
				public void setType(String type) {
					this.type = type;
				}

				public void setDynamic_date(String dynamic_date) {
					this.dynamic_date = dynamic_date;
				}

				public void setDynamic_time(String dynamic_time) {
					this.dynamic_time = dynamic_time;
				}

				public void setMax_blood_pressure(String max_blood_pressure) {
					this.max_blood_pressure = max_blood_pressure;
				}

				public void setMin_blood_pressure(String min_blood_pressure) {
					this.min_blood_pressure = min_blood_pressure;
				}

				public void setHeart_rate(String heart_rate) {
					this.heart_rate = heart_rate;
				}

				public void setRemark(String remark) {
					this.remark = remark;
				}

				public String getType() {
					return type;
				}

				public String getDynamic_date() {
					return dynamic_date;
				}

				public String getDynamic_time() {
					return dynamic_time;
				}

				public String getMax_blood_pressure() {
					return max_blood_pressure;
				}

				public String getMin_blood_pressure() {
					return min_blood_pressure;
				}

				public String getHeart_rate() {
					return heart_rate;
				}

				public String getRemark() {
					return remark;
				}
            }
        }
    }
