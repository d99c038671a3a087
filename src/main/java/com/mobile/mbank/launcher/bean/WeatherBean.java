package com.mobile.mbank.launcher.bean;

import java.util.List;
import java.util.Map;

/**
 * The weather answer: data.wendu is the current temperature, data.forecast the coming days (each
 * day's values by name).
 */
public class WeatherBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wendu;
        private List<Map<String, String>> forecast;

        public String getWendu() {
            return wendu;
        }

        public List<Map<String, String>> getForecast() {
            return forecast;
        }
    }
}
