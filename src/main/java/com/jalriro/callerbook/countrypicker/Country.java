package com.jalriro.callerbook.countrypicker;

/**
 * A country as the pickers show it: ISO code ("GB"), name, dial code ("+44") and flag drawable
 * (0 when the app has no flag for it).
 */
public class Country {
    private final String code;
    private final String name;
    private final String dialCode;
    private final int flag;

    public Country(String code, String name, String dialCode, int flag) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public int getFlag() {
        return flag;
    }
}
