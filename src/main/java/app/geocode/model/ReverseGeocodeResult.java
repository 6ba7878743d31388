/*
 * Holds a reverse-geocoding response as Gson maps it from JSON: an error code and message plus the
 * result, subpoilist and crosslist arrays, each made of nested Address entries whose toString
 * output is included in the outer one.
 */
package app.geocode.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReverseGeocodeResult {
    /**
     * Stays 0 when the key is absent, because Gson keeps field initializers when it can use the
     * no-arg constructor.
     */
    @SerializedName("errno")
    public int errno = 0;
    @SerializedName("errmsg")
    public String errmsg;
    @SerializedName("result")
    public ArrayList<Address> result;
    @SerializedName("subpoilist")
    public ArrayList<Address> subPoiList;
    @SerializedName("crosslist")
    public ArrayList<Address> crossList;

    public String toString() {
        return "ReverseResult{errno=" + this.errno + ", errmsg=\'" + this.errmsg + '\'' + ", result=" + this.result + ", subPoiList=" + this.subPoiList + ", crossList=" + this.crossList + '}';
    }

    public static class Address {
        @SerializedName("displayname")
        public String displayName;
        @SerializedName("address")
        public String address;
        /**
         * Double.MIN_VALUE is the smallest positive double, not a negative number, so a missing
         * coordinate reads as a tiny positive value and is only detectable by comparing to
         * Double.MIN_VALUE exactly.
         */
        @SerializedName("lng")
        public double longitude = Double.MIN_VALUE;
        @SerializedName("lat")
        public double latitude = Double.MIN_VALUE;
        @SerializedName("uid")
        public String uid = "";

        public String toString() {
            return "Address{displayName=\'" + this.displayName + '\'' + ", address=\'" + this.address + '\'' + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", uid=" + this.uid + '}';
        }
    }
}
