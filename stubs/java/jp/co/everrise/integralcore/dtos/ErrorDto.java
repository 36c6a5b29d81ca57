// Stand-in for the survey SDK's error item (jp.co.everrise.integralcore), not the real SDK; names the rejected field.
package jp.co.everrise.integralcore.dtos;

import java.util.HashMap;
import java.util.Map;

public class ErrorDto {
    private final String name;
    private final String message;

    public ErrorDto(String name, String message) {
        this.name = name;
        this.message = message;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("message", message);
        return map;
    }

    @Override
    public String toString() {
        return toMap().toString();
    }
}
