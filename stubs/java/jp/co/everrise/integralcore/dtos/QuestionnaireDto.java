// Stand-in for the survey SDK's questionnaire record (jp.co.everrise.integralcore), not the real SDK; the fields its callers read and write.
package jp.co.everrise.integralcore.dtos;

import java.util.List;

public class QuestionnaireDto {
    private String ish;
    private String siteUrl;
    private String userAgent;
    private String iuid;
    private String dmgrCheckSum;
    private String requestType;
    private String postDatetime;
    private String userCookieId;
    private String birthYyyymm01;
    private String postCode;
    private String prefName;
    private String prefCode;
    private String cityName;
    private String cityCode;
    private Integer genderCode;
    private String siteName;
    private Integer statusCode;
    private String integralcoreSdkVersion;
    private String uuid;
    private Integer grossAudience;
    private Integer deviceType;
    private Integer osType;
    private boolean isOptout;
    private List<ErrorDto> errors;

    public String getIsh() { return ish; }
    public void setIsh(String value) { ish = value; }
    public String getSiteUrl() { return siteUrl; }
    public void setSiteUrl(String value) { siteUrl = value; }
    public String getUserAgent() { return userAgent; }
    public void setUserAgent(String value) { userAgent = value; }
    public String getIuid() { return iuid; }
    public void setIuid(String value) { iuid = value; }
    public String getDmgrCheckSum() { return dmgrCheckSum; }
    public void setDmgrCheckSum(String value) { dmgrCheckSum = value; }
    public String getRequestType() { return requestType; }
    public void setRequestType(String value) { requestType = value; }
    public String getPostDatetime() { return postDatetime; }
    public void setPostDatetime(String value) { postDatetime = value; }
    public String getUserCookieId() { return userCookieId; }
    public void setUserCookieId(String value) { userCookieId = value; }
    public String getBirthYyyymm01() { return birthYyyymm01; }
    public void setBirthYyyymm01(String value) { birthYyyymm01 = value; }
    public String getPostCode() { return postCode; }
    public void setPostCode(String value) { postCode = value; }
    public String getPrefName() { return prefName; }
    public void setPrefName(String value) { prefName = value; }
    public String getPrefCode() { return prefCode; }
    public void setPrefCode(String value) { prefCode = value; }
    public String getCityName() { return cityName; }
    public void setCityName(String value) { cityName = value; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String value) { cityCode = value; }
    public Integer getGenderCode() { return genderCode; }
    public void setGenderCode(Integer value) { genderCode = value; }
    public String getSiteName() { return siteName; }
    public void setSiteName(String value) { siteName = value; }
    public Integer getStatusCode() { return statusCode; }
    public void setStatusCode(Integer value) { statusCode = value; }
    public String getIntegralcoreSdkVersion() { return integralcoreSdkVersion; }
    public void setIntegralcoreSdkVersion(String value) { integralcoreSdkVersion = value; }
    public String getUuid() { return uuid; }
    public void setUuid(String value) { uuid = value; }
    public Integer getGrossAudience() { return grossAudience; }
    public void setGrossAudience(Integer value) { grossAudience = value; }
    public Integer getDeviceType() { return deviceType; }
    public void setDeviceType(Integer value) { deviceType = value; }
    public Integer getOsType() { return osType; }
    public void setOsType(Integer value) { osType = value; }
    public boolean isOptout() { return isOptout; }
    public void setOptout(boolean value) { isOptout = value; }
    public List<ErrorDto> getErrors() { return errors; }
    public void setErrors(List<ErrorDto> value) { errors = value; }
}
