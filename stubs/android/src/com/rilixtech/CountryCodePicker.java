// Stand-in for com.rilixtech.CountryCodePicker (not served): shows the selected country as
// "<name code> +<calling code>"; a tap opens a list of countries to choose from. getNumber() joins
// "+", the calling code and the digits typed in the registered text view (null when no view is
// registered or no digit is typed). setFullNumber splits a number that starts with "+" and a
// calling code back into the country and the local digits, which go into the registered view.
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CountryCodePicker extends AppCompatTextView {

    /** ISO 3166 name code and international calling code (without "+"). */
    private static final String COUNTRIES =
            "AD376 AE971 AF93 AG1 AI1 AL355 AM374 AO244 AR54 AS1 AT43 AU61 AW297 AZ994 BA387 BB1 "
            + "BD880 BE32 BF226 BG359 BH973 BI257 BJ229 BM1 BN673 BO591 BR55 BS1 BT975 BW267 BY375 "
            + "BZ501 CA1 CD243 CF236 CG242 CH41 CI225 CK682 CL56 CM237 CN86 CO57 CR506 CU53 CV238 "
            + "CW599 CY357 CZ420 DE49 DJ253 DK45 DM1 DO1 DZ213 EC593 EE372 EG20 ER291 ES34 ET251 "
            + "FI358 FJ679 FK500 FM691 FO298 FR33 GA241 GB44 GD1 GE995 GF594 GH233 GI350 GL299 "
            + "GM220 GN224 GP590 GQ240 GR30 GT502 GU1 GW245 GY592 HK852 HN504 HR385 HT509 HU36 "
            + "ID62 IE353 IL972 IN91 IQ964 IR98 IS354 IT39 JM1 JO962 JP81 KE254 KG996 KH855 KI686 "
            + "KM269 KN1 KP850 KR82 KW965 KY1 KZ7 LA856 LB961 LC1 LI423 LK94 LR231 LS266 LT370 "
            + "LU352 LV371 LY218 MA212 MC377 MD373 ME382 MG261 MH692 MK389 ML223 MM95 MN976 MO853 "
            + "MP1 MQ596 MR222 MS1 MT356 MU230 MV960 MW265 MX52 MY60 MZ258 NA264 NC687 NE227 NG234 "
            + "NI505 NL31 NO47 NP977 NR674 NU683 NZ64 OM968 PA507 PE51 PF689 PG675 PH63 PK92 PL48 "
            + "PM508 PR1 PS970 PT351 PW680 PY595 QA974 RE262 RO40 RS381 RU7 RW250 SA966 SB677 "
            + "SC248 SD249 SE46 SG65 SI386 SK421 SL232 SM378 SN221 SO252 SR597 SS211 ST239 SV503 "
            + "SX1 SY963 SZ268 TC1 TD235 TG228 TH66 TJ992 TL670 TM993 TN216 TO676 TR90 TT1 TV688 "
            + "TW886 TZ255 UA380 UG256 US1 UY598 UZ998 VA379 VC1 VE58 VG1 VI1 VN84 VU678 WS685 "
            + "XK383 YE967 ZA27 ZM260 ZW263";

    private static final Map<String, String> CODES = new LinkedHashMap<>();

    static {
        for (String entry : COUNTRIES.split(" ")) {
            CODES.put(entry.substring(0, 2), entry.substring(2));
        }
    }

    private String mNameCode;
    private TextView mRegisteredPhoneNumberTextView;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        String local = Locale.getDefault().getCountry().toUpperCase(Locale.US);
        selectCountry(CODES.containsKey(local) ? local : "US");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryList();
            }
        });
    }

    /** The text view whose digits getNumber() returns and setFullNumber() fills. */
    public void registerPhoneNumberTextView(TextView textView) {
        mRegisteredPhoneNumberTextView = textView;
    }

    /** Selects the country with this ISO name code (e.g. "US"); unknown codes are ignored. */
    public void setDefaultCountryUsingNameCode(String nameCode) {
        if (nameCode == null) {
            return;
        }
        String code = nameCode.trim().toUpperCase(Locale.US);
        if (CODES.containsKey(code)) {
            selectCountry(code);
        }
    }

    /**
     * "+" + calling code + the digits of the registered view, e.g. "+14155551234"; null when no
     * view is registered or it holds no digit.
     */
    public String getNumber() {
        if (mRegisteredPhoneNumberTextView == null) {
            return null;
        }
        String digits = mRegisteredPhoneNumberTextView.getText().toString().replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return null;
        }
        return "+" + CODES.get(mNameCode) + digits;
    }

    /**
     * A number starting with "+" selects the country of its calling code (the selected country
     * when its code fits, otherwise the longest code that fits; US for +1 and RU for +7) and puts
     * the remaining digits in the registered view. Any other number goes into the view as it is.
     */
    public void setFullNumber(String fullNumber) {
        if (fullNumber == null) {
            return;
        }
        String local = fullNumber.trim();
        if (local.startsWith("+")) {
            String digits = local.replaceAll("[^0-9]", "");
            String selectedCode = CODES.get(mNameCode);
            String match = null;
            if (digits.startsWith(selectedCode)) {
                match = mNameCode;
            } else {
                for (Map.Entry<String, String> entry : CODES.entrySet()) {
                    if (!digits.startsWith(entry.getValue())) {
                        continue;
                    }
                    int length = entry.getValue().length();
                    int best = match == null ? 0 : CODES.get(match).length();
                    boolean main = entry.getKey().equals("US") || entry.getKey().equals("RU");
                    if (length > best || (length == best && main)) {
                        match = entry.getKey();
                    }
                }
            }
            if (match != null) {
                selectCountry(match);
                local = digits.substring(CODES.get(match).length());
            } else {
                local = digits;
            }
        }
        if (mRegisteredPhoneNumberTextView != null) {
            mRegisteredPhoneNumberTextView.setText(local);
        }
    }

    private void selectCountry(String nameCode) {
        mNameCode = nameCode;
        setText(nameCode + " +" + CODES.get(nameCode));
    }

    private void showCountryList() {
        final List<String> nameCodes = new ArrayList<>(CODES.keySet());
        String[] labels = new String[nameCodes.size()];
        for (int i = 0; i < labels.length; i++) {
            String code = nameCodes.get(i);
            labels[i] = new Locale("", code).getDisplayCountry() + " (" + code + ") +" + CODES.get(code);
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectCountry(nameCodes.get(which));
                    }
                })
                .show();
    }
}
