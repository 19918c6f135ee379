/*
 * Serializable model of a configuration reply holding an error part and a result part, each null
 * until set. ErrorBean carries a numeric code and a message. ResultBean carries a version string
 * and a list of AdsBean entries, each describing one ad unit with an id, an active flag, three int
 * settings and type, name and code strings. Every field is public and is also reachable through a
 * getter/setter pair over the same storage.
 */
package com.ralritor.cleaner.app.manager.tool.admob;

import java.io.Serializable;
import java.util.List;

public class AdConfigResponse implements Serializable {

    /**
     * Nothing here requires exactly one of error or result to be set, so readers have to
     * null-check both.
     */
    public ErrorBean error;
    public ResultBean result;


    public ErrorBean getError() {
        return error;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }


    public static class ErrorBean implements Serializable{

        /**
         * An int, so a reply without a code reads as 0, the same as an explicit 0.
         */
        public int code;
        public String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class ResultBean implements Serializable{

        public String set_app_version;
        /**
         * getAds returns this list object itself, so changes made through the returned list appear
         * in the bean. It stays null until set.
         */
        public List<AdsBean> ads;

        public List<AdsBean> getAds() {
            return ads;
        }

        public String getSet_app_version() {
            return set_app_version;
        }


        public void setAds(List<AdsBean> ads) {
            this.ads = ads;
        }

        public void setSet_app_version(String set_app_version) {
            this.set_app_version = set_app_version;
        }

        /**
         * Serializable, because serializing a ResultBean also writes each AdsBean its ads list
         * holds.
         */
        public static class AdsBean implements Serializable {

            public String ad_id;
            /**
             * An entry that was never set reads as inactive, with 0 for interval, unlock_frequency
             * and activation_period.
             */
            public boolean active;
            public int interval;
            public int unlock_frequency;
            public int activation_period;
            public String ad_unit_type;
            public String ad_unit_name;
            public String ad_unit_code;


            public int getActivation_period() {
                return activation_period;
            }

            public String getAd_id() {
                return ad_id;
            }

            public String getAd_unit_code() {
                return ad_unit_code;
            }

            public String getAd_unit_name() {
                return ad_unit_name;
            }

            public String getAd_unit_type() {
                return ad_unit_type;
            }

            public int getInterval() {
                return interval;
            }

            public int getUnlock_frequency() {
                return unlock_frequency;
            }

            public boolean isActive() {
                return active;
            }

            public void setActivation_period(int activation_period) {
                this.activation_period = activation_period;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setAd_id(String ad_id) {
                this.ad_id = ad_id;
            }

            public void setAd_unit_code(String ad_unit_code) {
                this.ad_unit_code = ad_unit_code;
            }

            public void setAd_unit_name(String ad_unit_name) {
                this.ad_unit_name = ad_unit_name;
            }

            public void setAd_unit_type(String ad_unit_type) {
                this.ad_unit_type = ad_unit_type;
            }

            public void setInterval(int interval) {
                this.interval = interval;
            }

            public void setUnlock_frequency(int unlock_frequency) {
                this.unlock_frequency = unlock_frequency;
            }

            @Override
            public String toString() {

                // Prints every field in declaration order and shows null strings as null. For
                // example: [ ad_id=a1, active=true, interval=30, unlock_frequency=0,
                // activation_period=0, ad_unit_type=null, ad_unit_name=null, ad_unit_code=null ].
                return "[ "+
                        "ad_id=" + ad_id +
                        ", active=" + active +
                        ", interval=" + interval +
                        ", unlock_frequency=" + unlock_frequency +
                        ", activation_period=" + activation_period +
                        ", ad_unit_type=" + ad_unit_type +
                        ", ad_unit_name=" + ad_unit_name +
                        ", ad_unit_code=" + ad_unit_code +
                        " ]";
            }
        }
    }
}
