// Stand-in for the survey SDK (jp.co.everrise.integralcore), not the real SDK; validates and keeps the answers on the device.
package jp.co.everrise.integralcore;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import jp.co.everrise.integralcore.dtos.ErrorDto;
import jp.co.everrise.integralcore.dtos.QuestionnaireDto;

public final class Integralcore {

    public interface Callback {
        void onResponse(QuestionnaireDto dto);
    }

    private static final String PREFS = "integralcore";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_BIRTH = "birthYyyymm01";
    private static final String KEY_GENDER = "genderCode";
    private static final String KEY_POST_CODE = "postCode";
    private static final String KEY_OPTOUT = "isOptout";
    private static final String KEY_POST_DATETIME = "postDatetime";

    private Integralcore() {
    }

    /** Answers with the questionnaire kept on this device; fields not yet answered are null. */
    public static void fetchQuestionnaireDto(Context context, Callback callback) {
        SharedPreferences prefs = prefs(context);
        QuestionnaireDto dto = new QuestionnaireDto();
        dto.setRequestType("fetch");
        dto.setUuid(uuid(prefs));
        dto.setBirthYyyymm01(prefs.getString(KEY_BIRTH, null));
        dto.setGenderCode(prefs.contains(KEY_GENDER) ? prefs.getInt(KEY_GENDER, 0) : null);
        dto.setPostCode(prefs.getString(KEY_POST_CODE, null));
        dto.setOptout(prefs.getBoolean(KEY_OPTOUT, false));
        dto.setPostDatetime(prefs.getString(KEY_POST_DATETIME, null));
        dto.setStatusCode(200);
        callback.onResponse(dto);
    }

    /**
     * Checks each answer; a rejected one comes back as status 400 with an error named after its
     * field, otherwise the answers are kept and echoed with status 200.
     */
    public static void sendQuestionnaireDto(Context context, QuestionnaireDto request, Callback callback) {
        SharedPreferences prefs = prefs(context);
        List<ErrorDto> errors = new ArrayList<>();
        if (!isBirthMonth(request.getBirthYyyymm01())) {
            errors.add(new ErrorDto("birthYyyymm01", "invalid birth month: " + request.getBirthYyyymm01()));
        }
        if (request.getPostCode() == null || !request.getPostCode().matches("\\d{7}")) {
            errors.add(new ErrorDto("postCode", "invalid postcode: " + request.getPostCode()));
        }
        Integer gender = request.getGenderCode();
        if (gender == null || !(gender == 0 || gender == 1 || gender == 2 || gender == 9)) {
            errors.add(new ErrorDto("genderCode", "invalid gender code: " + gender));
        }

        QuestionnaireDto response = new QuestionnaireDto();
        response.setRequestType("send");
        response.setUuid(uuid(prefs));
        response.setBirthYyyymm01(request.getBirthYyyymm01());
        response.setGenderCode(gender);
        response.setPostCode(request.getPostCode());
        response.setOptout(request.isOptout());
        if (!errors.isEmpty()) {
            response.setStatusCode(400);
            response.setErrors(errors);
        } else {
            String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
            prefs.edit()
                    .putString(KEY_BIRTH, request.getBirthYyyymm01())
                    .putInt(KEY_GENDER, gender)
                    .putString(KEY_POST_CODE, request.getPostCode())
                    .putBoolean(KEY_OPTOUT, request.isOptout())
                    .putString(KEY_POST_DATETIME, now)
                    .apply();
            response.setPostDatetime(now);
            response.setStatusCode(200);
        }
        callback.onResponse(response);
    }

    /** yyyyMM01 with a month 01-12, from 1900 up to the current month. */
    private static boolean isBirthMonth(String value) {
        if (value == null || !value.matches("\\d{6}01")) return false;
        int year = Integer.parseInt(value.substring(0, 4));
        int month = Integer.parseInt(value.substring(4, 6));
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.YEAR) * 100 + now.get(Calendar.MONTH) + 1;
        return year >= 1900 && month >= 1 && month <= 12 && year * 100 + month <= current;
    }

    private static String uuid(SharedPreferences prefs) {
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
