/*
 * Holds two standalone entry points that print results to standard output. main1 passes two fixed
 * sets of three strings to ECCKeyUtils.certDecode and prints each result. main splits a string by
 * inserting a bar at its midpoint.
 */
package com.branevio.ynet.faui;

import com.tellelio.fingerprint.ECCKeyUtils;

public class Test {
    public static void main1(String[] args) {

        String teString1 = "12983091748091283091j3o1m3l12km";
        String publickey_an1 = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEnx9OuNN/f+5d2JeAG6wZARTswzJG9SYt06iAw3/5\n" +
                "NGWwSQD6JPLXoQw+r5CGLD7dGcsT3aVsEmyLWivOfCwSZA==\n";
        String sourceData_an1 = "MEYCIQC5ro2W4Z0W3gUTx6x9/w5mo5CUW2Tk/yn8SW0Z/UclTwIhAJdsXs8+HGXqOJqVvrrVQIiJ\n" +
                "YhT2LvY7ZhEAUX0pOJeF\n";

        String teString2 = "12983091748091283091j3o1m3l12km";
        String publickey_an2 = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEnx9OuNN/f+5d2JeAG6wZARTswzJG9SYt06iAw3/5\n" +
                "NGWwSQD6JPLXoQw+r5CGLD7dGcsT3aVsEmyLWivOfCwSZA==\n";
        String sourceData_an2 = "MEQCIAMjz01m6KTOoOiliJA3MF9EP7G9LgNReCN3AOoZAyEzAiAbyHl/Qhvohs/SwOkVhjc+v0AN\n" +
                "w85p3m6gMVPg3x1XJw==\n";
        // An exception from the first call skips the second call as well.
        try {
            System.out.println(ECCKeyUtils.certDecode(publickey_an1, sourceData_an1, teString1));
            System.out.println(ECCKeyUtils.certDecode(publickey_an2, sourceData_an2, teString2));
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    public static void main(String[] args) {
        String str = "abcd";
        StringBuilder buffer = new StringBuilder(str);
        // Integer division picks the split point: "abcd" has length 4, so the bar goes at index 2
        // and prints "ab|cd"; "abc" would give index 1 and "a|bc".
        buffer.insert(str.length() / 2, "|");
        str = buffer.toString();
        System.out.println(str);
    }
}
