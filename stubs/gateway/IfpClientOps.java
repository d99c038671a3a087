// Part of the gateway stand-in (a server of its own): the IfpClient operations that have callers (start-up data, banks, outlets, reservation cities and areas, XiaoZhi links, ad floors).
package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.Function;

import gateway.Gateway.Call;
import gateway.Gateway.Fault;

class IfpClientOps {

    private final Gateway gateway;

    IfpClientOps(Gateway gateway) {
        this.gateway = gateway;
    }

    void register(Map<String, Function<Call, JSONObject>> operations) {
        operations.put("MC0001", this::appData);
        operations.put("MP5042", call -> list(call, "newBankList", gateway.seed.getJSONArray("banks")));
        operations.put("MP5046", call -> list(call, "cityAndProvince", gateway.seed.getJSONArray("cities")));
        operations.put("MP5752", this::reservationCities);
        operations.put("MP6021", this::reservationAreas);
        operations.put("MP2002", this::xiaoZhiLinks);
        operations.put("MP5698", this::channelCheck);
        operations.put("MC0006", this::adFloors);
    }

    /**
     * The app's current versions, for the platform in the header.
     */
    private JSONObject appData(Call call) {
        Gateway.required(call.body, "appVersion");
        JSONObject answer = Gateway.ok();
        answer.putAll(gateway.seed.getJSONObject("app"));
        answer.put("sysDate", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        answer.put("platType", call.header.getString("platform"));
        return answer;
    }

    /**
     * The ad floors published for the page; each picture is served by this server under /ad/.
     */
    private JSONObject adFloors(Call call) {
        JSONArray floors = gateway.seed.getJSONObject("ads").getJSONArray(Gateway.required(call.body, "pageKey"));
        floors = floors == null ? new JSONArray() : (JSONArray) floors.clone();
        for (int i = 0; i < floors.size(); i++) {
            JSONObject floor = (JSONObject) floors.getJSONObject(i).clone();
            JSONArray pictures = new JSONArray();
            for (Object item : floor.getJSONArray("styleInfoList")) {
                JSONObject picture = (JSONObject) ((JSONObject) item).clone();
                picture.put("picUrl", gateway.adImageUrl(picture.getString("picName")));
                pictures.add(picture);
            }
            floor.put("styleInfoList", pictures);
            floors.set(i, floor);
        }
        JSONObject answer = Gateway.ok();
        answer.put("floorInfoList", floors);
        return answer;
    }

    private JSONObject list(Call call, String name, JSONArray items) {
        Gateway.required(call.body, "srcChannel");
        JSONObject answer = Gateway.ok();
        answer.put(name, items);
        return answer;
    }

    /**
     * One page of the cities: turnPageBeginPos counts from 1.
     */
    private JSONObject reservationCities(Call call) {
        Gateway.required(call.body, "srcChannel");
        JSONArray cities = gateway.seed.getJSONArray("cities");
        int begin;
        int count;
        try {
            begin = Integer.parseInt(Gateway.required(call.body, "turnPageBeginPos")) - 1;
            count = Integer.parseInt(Gateway.required(call.body, "turnPageShowNum"));
        } catch (NumberFormatException e) {
            begin = -1;
            count = 0;
        }
        if (begin < 0 || count <= 0) {
            throw new Fault(Gateway.BAD_REQUEST, "分页参数错误");
        }
        JSONArray page = new JSONArray();
        for (int i = begin; i < Math.min(begin + count, cities.size()); i++) {
            JSONObject city = new JSONObject();
            city.put("cityName", cities.getJSONObject(i).getString("cityName"));
            city.put("cityId", cities.getJSONObject(i).getString("cityCode"));
            page.add(city);
        }
        JSONObject answer = Gateway.ok();
        answer.put("count", String.valueOf(cities.size()));
        answer.put("EqCityList", page);
        return answer;
    }

    /**
     * queryType "1" lists the areas in the city, "0" those outside; areaCode narrows by prefix.
     */
    private JSONObject reservationAreas(Call call) {
        Gateway.required(call.body, "srcChannel");
        String queryType = call.body.getString("queryType");
        if (!"1".equals(queryType) && !"0".equals(queryType)) {
            throw new Fault(Gateway.BAD_REQUEST, "查询类型错误");
        }
        String areaCode = call.body.getString("areaCode") == null ? "" : call.body.getString("areaCode");
        JSONArray areas = new JSONArray();
        for (Object item : gateway.seed.getJSONArray("areas")) {
            JSONObject area = (JSONObject) item;
            if (area.getBooleanValue("inCity") == "1".equals(queryType) && area.getString("areaCode").startsWith(areaCode)) {
                JSONObject areaInfo = new JSONObject();
                areaInfo.put("areaName", area.getString("areaName"));
                areaInfo.put("areaCode", area.getString("areaCode"));
                areas.add(areaInfo);
            }
        }
        JSONObject answer = Gateway.ok();
        answer.put("count", String.valueOf(areas.size()));
        answer.put("1".equals(queryType) ? "areaInInfoList" : "areaOutInfoList", areas);
        return answer;
    }

    private JSONObject xiaoZhiLinks(Call call) {
        Gateway.required(call.body, "srcChannel");
        JSONArray pictures = gateway.seed.getJSONObject("xiaozhiPics").getJSONArray(Gateway.required(call.body, "modNo"));
        JSONObject answer = Gateway.ok();
        answer.put("mhPicsList", pictures == null ? new JSONArray() : pictures);
        answer.put("totalNum", String.valueOf(pictures == null ? 0 : pictures.size()));
        return answer;
    }

    /**
     * Answers flag "1" for the app's own channel CS, the gateway's transaction id beside it.
     */
    private JSONObject channelCheck(Call call) {
        JSONObject answer = Gateway.ok();
        answer.put("flag", "CS".equals(Gateway.required(call.body, "srcChannel")) ? "1" : "0");
        answer.put("mp_gateway_transId_Field", call.header.getString("transId"));
        return answer;
    }
}
