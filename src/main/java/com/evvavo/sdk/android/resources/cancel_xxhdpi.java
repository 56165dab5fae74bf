/*
 * Supplies a single fixed block of text through its override of getDataString from Resource, with
 * no fields or other state, so every call on any instance returns the same value in any order.
 */
package com.evvavo.sdk.android.resources;

/**
 * A Resource subtype with no fields and no constructor of its own, so it is built with the default
 * constructor and takes every member other than getDataString from Resource unchanged.
 */
public class cancel_xxhdpi extends Resource {

    /**
     * The annotation makes the build fail if this method stops matching a method in Resource, for
     * example after a rename or signature change, instead of quietly adding an unrelated method
     * that callers of Resource would never reach.
     */
    @Override
    public String getDataString(){
        // Every piece joined by + is a string literal, so the whole expression is a compile-time
        // constant that is joined once and interned; no concatenation runs per call, and repeated
        // calls return the same String object. Each piece except the last ends with a "\n" escape,
        // so the returned text has a line break after every segment, and any code that consumes it
        // must accept those breaks. A constant string is limited to 65535 bytes in its class-file
        // encoding, so growing this text past that size would stop the class from compiling.
        return "iVBORw0KGgoAAAANSUhEUgAAAGwAAABsCAYAAACPZlfNAAAKQWlDQ1BJQ0MgUHJvZmlsZQAASA2d\n" +
                "lndUU9kWh8+9N73QEiIgJfQaegkg0jtIFQRRiUmAUAKGhCZ2RAVGFBEpVmRUwAFHhyJjRRQLg4Ji\n" +
                "1wnyEFDGwVFEReXdjGsJ7601896a/cdZ39nnt9fZZ+9917oAUPyCBMJ0WAGANKFYFO7rwVwSE8vE\n" +
                "9wIYEAEOWAHA4WZmBEf4RALU/L09mZmoSMaz9u4ugGS72yy/UCZz1v9/kSI3QyQGAApF1TY8fiYX\n" +
                "5QKUU7PFGTL/BMr0lSkyhjEyFqEJoqwi48SvbPan5iu7yZiXJuShGlnOGbw0noy7UN6aJeGjjASh\n" +
                "XJgl4GejfAdlvVRJmgDl9yjT0/icTAAwFJlfzOcmoWyJMkUUGe6J8gIACJTEObxyDov5OWieAHim\n" +
                "Z+SKBIlJYqYR15hp5ejIZvrxs1P5YjErlMNN4Yh4TM/0tAyOMBeAr2+WRQElWW2ZaJHtrRzt7VnW\n" +
                "5mj5v9nfHn5T/T3IevtV8Sbsz55BjJ5Z32zsrC+9FgD2JFqbHbO+lVUAtG0GQOXhrE/vIADyBQC0\n" +
                "3pzzHoZsXpLE4gwnC4vs7GxzAZ9rLivoN/ufgm/Kv4Y595nL7vtWO6YXP4EjSRUzZUXlpqemS0TM\n" +
                "zAwOl89k/fcQ/+PAOWnNycMsnJ/AF/GF6FVR6JQJhIlou4U8gViQLmQKhH/V4X8YNicHGX6daxRo\n" +
                "dV8AfYU5ULhJB8hvPQBDIwMkbj96An3rWxAxCsi+vGitka9zjzJ6/uf6Hwtcim7hTEEiU+b2DI9k\n" +
                "ciWiLBmj34RswQISkAd0oAo0gS4wAixgDRyAM3AD3iAAhIBIEAOWAy5IAmlABLJBPtgACkEx2AF2\n" +
                "g2pwANSBetAEToI2cAZcBFfADXALDIBHQAqGwUswAd6BaQiC8BAVokGqkBakD5lC1hAbWgh5Q0FQ\n" +
                "OBQDxUOJkBCSQPnQJqgYKoOqoUNQPfQjdBq6CF2D+qAH0CA0Bv0BfYQRmALTYQ3YALaA2bA7HAhH\n" +
                "wsvgRHgVnAcXwNvhSrgWPg63whfhG/AALIVfwpMIQMgIA9FGWAgb8URCkFgkAREha5EipAKpRZqQ\n" +
                "DqQbuY1IkXHkAwaHoWGYGBbGGeOHWYzhYlZh1mJKMNWYY5hWTBfmNmYQM4H5gqVi1bGmWCesP3YJ\n" +
                "NhGbjS3EVmCPYFuwl7ED2GHsOxwOx8AZ4hxwfrgYXDJuNa4Etw/XjLuA68MN4SbxeLwq3hTvgg/B\n" +
                "c/BifCG+Cn8cfx7fjx/GvyeQCVoEa4IPIZYgJGwkVBAaCOcI/YQRwjRRgahPdCKGEHnEXGIpsY7Y\n" +
                "QbxJHCZOkxRJhiQXUiQpmbSBVElqIl0mPSa9IZPJOmRHchhZQF5PriSfIF8lD5I/UJQoJhRPShxF\n" +
                "QtlOOUq5QHlAeUOlUg2obtRYqpi6nVpPvUR9Sn0vR5Mzl/OX48mtk6uRa5Xrl3slT5TXl3eXXy6f\n" +
                "J18hf0r+pvy4AlHBQMFTgaOwVqFG4bTCPYVJRZqilWKIYppiiWKD4jXFUSW8koGStxJPqUDpsNIl\n" +
                "pSEaQtOledK4tE20Otpl2jAdRzek+9OT6cX0H+i99AllJWVb5SjlHOUa5bPKUgbCMGD4M1IZpYyT\n" +
                "jLuMj/M05rnP48/bNq9pXv+8KZX5Km4qfJUilWaVAZWPqkxVb9UU1Z2qbapP1DBqJmphatlq+9Uu\n" +
                "q43Pp893ns+dXzT/5PyH6rC6iXq4+mr1w+o96pMamhq+GhkaVRqXNMY1GZpumsma5ZrnNMe0aFoL\n" +
                "tQRa5VrntV4wlZnuzFRmJbOLOaGtru2nLdE+pN2rPa1jqLNYZ6NOs84TXZIuWzdBt1y3U3dCT0sv\n" +
                "WC9fr1HvoT5Rn62fpL9Hv1t/ysDQINpgi0GbwaihiqG/YZ5ho+FjI6qRq9Eqo1qjO8Y4Y7ZxivE+\n" +
                "41smsImdSZJJjclNU9jU3lRgus+0zwxr5mgmNKs1u8eisNxZWaxG1qA5wzzIfKN5m/krCz2LWIud\n" +
                "Ft0W3yztLFMt6ywfWSlZBVhttOqw+sPaxJprXWN9x4Zq42Ozzqbd5rWtqS3fdr/tfTuaXbDdFrtO\n" +
                "u8/2DvYi+yb7MQc9h3iHvQ732HR2KLuEfdUR6+jhuM7xjOMHJ3snsdNJp9+dWc4pzg3OowsMF/AX\n" +
                "1C0YctFx4bgccpEuZC6MX3hwodRV25XjWuv6zE3Xjed2xG3E3dg92f24+ysPSw+RR4vHlKeT5xrP\n" +
                "C16IV6BXkVePt5L3Yu9q76c+Oj6JPo0+E752vqt9L/hh/QL9dvrd89fw5/rX+08EOASsCegKpARG\n" +
                "BFYHPgsyCRIFdQTDwQHBu4IfL9JfJFzUFgJC/EN2hTwJNQxdFfpzGC4sNKwm7Hm4VXh+eHcELWJF\n" +
                "RENEu0iPyNLIR4uNFksWd0bJR8VF1UdNRXtFl0VLl1gsWbPkRoxajCCmPRYfGxV7JHZyqffS3UuH\n" +
                "42zjCuPuLjNclrPs2nK15anLz66QX8FZcSoeGx8d3xD/iRPCqeVMrvRfuXflBNeTu4f7kufGK+eN\n" +
                "8V34ZfyRBJeEsoTRRJfEXYljSa5JFUnjAk9BteB1sl/ygeSplJCUoykzqdGpzWmEtPi000IlYYqw\n" +
                "K10zPSe9L8M0ozBDuspp1e5VE6JA0ZFMKHNZZruYjv5M9UiMJJslg1kLs2qy3mdHZZ/KUcwR5vTk\n" +
                "muRuyx3J88n7fjVmNXd1Z752/ob8wTXuaw6thdauXNu5Tnddwbrh9b7rj20gbUjZ8MtGy41lG99u\n" +
                "il7U0aBRsL5gaLPv5sZCuUJR4b0tzlsObMVsFWzt3WazrWrblyJe0fViy+KK4k8l3JLr31l9V/nd\n" +
                "zPaE7b2l9qX7d+B2CHfc3em681iZYlle2dCu4F2t5czyovK3u1fsvlZhW3FgD2mPZI+0MqiyvUqv\n" +
                "akfVp+qk6oEaj5rmvep7t+2d2sfb17/fbX/TAY0DxQc+HhQcvH/I91BrrUFtxWHc4azDz+ui6rq/\n" +
                "Z39ff0TtSPGRz0eFR6XHwo911TvU1zeoN5Q2wo2SxrHjccdv/eD1Q3sTq+lQM6O5+AQ4ITnx4sf4\n" +
                "H++eDDzZeYp9qukn/Z/2ttBailqh1tzWibakNml7THvf6YDTnR3OHS0/m/989Iz2mZqzymdLz5HO\n" +
                "FZybOZ93fvJCxoXxi4kXhzpXdD66tOTSna6wrt7LgZevXvG5cqnbvfv8VZerZ645XTt9nX297Yb9\n" +
                "jdYeu56WX+x+aem172296XCz/ZbjrY6+BX3n+l37L972un3ljv+dGwOLBvruLr57/17cPel93v3R\n" +
                "B6kPXj/Mejj9aP1j7OOiJwpPKp6qP6391fjXZqm99Oyg12DPs4hnj4a4Qy//lfmvT8MFz6nPK0a0\n" +
                "RupHrUfPjPmM3Xqx9MXwy4yX0+OFvyn+tveV0auffnf7vWdiycTwa9HrmT9K3qi+OfrW9m3nZOjk\n" +
                "03dp76anit6rvj/2gf2h+2P0x5Hp7E/4T5WfjT93fAn88ngmbWbm3/eE8/syOll+AAAACXBIWXMA\n" +
                "AAsTAAALEwEAmpwYAAACLWlUWHRYTUw6Y29tLmFkb2JlLnhtcAAAAAAAPHg6eG1wbWV0YSB4bWxu\n" +
                "czp4PSJhZG9iZTpuczptZXRhLyIgeDp4bXB0az0iWE1QIENvcmUgNS40LjAiPgogICA8cmRmOlJE\n" +
                "RiB4bWxuczpyZGY9Imh0dHA6Ly93d3cudzMub3JnLzE5OTkvMDIvMjItcmRmLXN5bnRheC1ucyMi\n" +
                "PgogICAgICA8cmRmOkRlc2NyaXB0aW9uIHJkZjphYm91dD0iIgogICAgICAgICAgICB4bWxuczp4\n" +
                "bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iCiAgICAgICAgICAgIHhtbG5zOnRpZmY9\n" +
                "Imh0dHA6Ly9ucy5hZG9iZS5jb20vdGlmZi8xLjAvIj4KICAgICAgICAgPHhtcDpDcmVhdG9yVG9v\n" +
                "bD5BZG9iZSBJbWFnZVJlYWR5PC94bXA6Q3JlYXRvclRvb2w+CiAgICAgICAgIDx0aWZmOllSZXNv\n" +
                "bHV0aW9uPjcyPC90aWZmOllSZXNvbHV0aW9uPgogICAgICAgICA8dGlmZjpPcmllbnRhdGlvbj4x\n" +
                "PC90aWZmOk9yaWVudGF0aW9uPgogICAgICAgICA8dGlmZjpYUmVzb2x1dGlvbj43MjwvdGlmZjpY\n" +
                "UmVzb2x1dGlvbj4KICAgICAgPC9yZGY6RGVzY3JpcHRpb24+CiAgIDwvcmRmOlJERj4KPC94Onht\n" +
                "cG1ldGE+CuJJMykAAA1GSURBVHgB7Z3vTxRJGseHoQHjC1EZQIIJIJeYC6ynd683wRhfkRiTvQTU\n" +
                "0T9hk00ut5v4xrtX6r64t966l4AMKhHFt4ZN9NXmcLO3uY3xfGP8FUSBgBDwRAbY59tODU11V3VX\n" +
                "dVd1dP9zD1Qmaqu6q7n888Vd9+uvoxlbKUnp4eA1/fvHnTPTExcWljY6MV3+/fv2/W43Ol6LEAszFs\n" +
                "DtuDAY7EmNiOyjZQg86BgYGRbDb7eHR09Dv6nsHOrENbw0pFYAsw28LWsDlsDwZggc4Zm+KBWAV2\n" +
                "GMoN3ert7f2pq6vrXl9f389jY2PfV6AVTRX6Byss2Bo27+7uvgcGQ0NDt3hoBmA9ePAgjw25XO7i\n" +
                "8PBw2+rq6jtqVDs5OTl3/fr1I3SWF2n7N1VVVbM4wNGjR/Ohn/k27JDZEg5x9+7di7D11NTUHDlL\n" +
                "7ezs7DuwqEpVMds/BasiLNrIYC3s2rXLWFpaSjU3Nxs0llagafgxOcGCrWFz2B4MFhcXF3LDubaN\n" +
                "qo0itGpMbnfu3PnbyMjIgY8fP5qwyMNS6XQ6lc/nU/X19em3b9++f/bsWXtNTU33zZs3f+zo6FjC\n" +
                "AQcHB9c1XEvZdymANd/U1GSsrKyYtl9bW0vt3Lkz/X8qT5482Ucsjly5cuVJ+sWLF2fHx8cP0d+5\n" +
                "TCZjELQUDX2m0fAXHVA9wL6Dy8J14cIYFnHgsrduyBcoggUbw9ZW24MFmIDND+M/HHr16lW2+urV\n" +
                "q/+jc+qYmZn5Hc1Zy7t3707Ds6wNQbvgacvkaQcqnuaPogDWHDzL6ijonZwitWPHjhTNafnOzs6G\n" +
                "L/78xb+PHTv2rUFgJmnjeRoCzUkP4yhzTSs00Ec9tleEiDowGSyrZzFYdXV1qenp6XxLS8ve/v7+\n" +
                "X06ePHmeeMwa6AgfCNo3tDODNg8XxVwmgpa7nquoR4/cVGHRCAZYa/v27dt7+vRpwCoqdFOiC6BJ\n" +
                "PW36zXTF0zwAU4XFPMsJFnSDKRqYgHDwNDG0TJNB6nGehsfD8Ex4KNqzE/RwLWW/C7MF2YbdZx2G\n" +
                "zSAkZMOgCBYMVlR5ytBWV1INjQ1F9Uh9VaBZfoIOsI7Q/D+faaKpZmVzqkETAppy8yzWdREYKnho\n" +
                "1NGlGzduHBYJERyYhAigVYZHZlH6K4BlG63QRAUW9t8CDBUctK9pmNsUItyvA4Kkoh5htc2iCqum\n" +
                "TiwwwGKz50+fbMBQzUHboh6bMk3VKzQcAhZKBZppBvMfVVh1NXWpmekZqME9vBp0goWDOALDBgk0\n" +
                "m2tz0LalEFGGVbjPkgkMcOCLEBh29AMN9280p5lhLOpiWwgRAaxAapAHxb5LgWEnVWi42d5OQkQA\n" +
                "yzYKwZaqAgNt+OIKDA1UoW0XIRI1LLDwBMwFmmsYqxxjj6qwZOEmOARs7KV4BobOJJ6GZzm2xwMW\n" +
                "T4MQKZvYowBW8XkWU9CwmWUYVFKDaOtUlIChAwk027jN1COESCGMlXhoIli4Rr/hJicwojplYH6g\n" +
                "QYg0NDYmPiIigDWXocdOq5aHj7CRxbPyqtJdBAv1voChoaqn4YKS/DxNBAvXFIVnweYovoGhsQRa\n" +
                "WQkRVVhhCQzYmC+BgKEzGTQXIZKIgLEqrELUPRSBwcPC98DA0IkEmlCIYCiJuxARwHJTg6HOWbCv\n" +
                "tYQCDB36gdbQYD5Pi6XkF8GKSg1aIVk/hwbMD7S4hrEEsGyjBa5Zlxq0QrJ+DhUYOvbjaXFSj3GG\n" +
                "BfuGDswFWqzVoyosnWoQdnQqWoDhQBJP8xLGinxhjwCWm8DQpgadYKFOGzB0LoFmmw+sYayon6eJ\n" +
                "YJVaYMCGfNEKDAdThRa1EBHAsv2gcC1RCwwcky/ageGAqtAsUX6tN9dJgwVbRgLMBZqrENGxLFwV\n" +
                "VikEBuzGl8iA4cB+PS3sZeGqsHSHm3gosu+RAvMNLcRl4U6wECKj5XuRRt1lUGTbIgfmC1pIy8Kd\n" +
                "YJEiNZdPR/mIRAbEbVtJgDlBIwWmdVm4AFZs1aAIXMmAOUDTtixcFZbq8mmRcXXUlxSYA7TQl4Wr\n" +
                "wjKXT8+oLZ/WAUbUZ8mBuUCzDVksIlIIGEuXhSvD8rl8WmRcHfWxAOYXGkJHojAW65PmRvYy3af3\n" +
                "swK8TKcDgGqfsQHGDAyvIC/i37l29DRZGAv9cbBsfRT28fwyHfYvdYkVMBjD7801eZoZxlpfX79M\n" +
                "oL5CX5Qw5jIlgvkDtmEITYp0x7mLyqeXvERbS1gvmH9sYSycIgEyvYRyjaw1NjbWnzt37j+ov3bt\n" +
                "2h+pboHqHBd5ItxEOZ0if0SCc/NbYgsMFySCRt4iBLCwsLC+Z8+enWg/Pz//HglhMHRCrLDCABdS\n" +
                "K3h+mY61L+Xf2A2JVmOoDo8AQ0m10svLy+/RDz5LYGld3WS9jjA/xxoYLlQVGtIsUbA2jbb4LPCs\n" +
                "RMLCNcUeGE5SBA1BWyyV472IhAeabSkYBjFnYZ4Lc637loNE8CURwGAHHhrUIL3C9BnNU4sY+uBN\n" +
                "smIYRgrzG0QJ5W76rzUdEPqWtY3TtsQAg9E4aF8RhMukBA9hzsIw6ORZaIfcjx8+fDDFCBTkiRMn\n" +
                "/kpD5QITNdgnKcUc65NyspXzTMgcxkAxj6D5KIObYq9DIjyPcg+mIfNxb0b5IP9BfcDLEpcbKzFD\n" +
                "ohUWsqIigkECwlF0MMDWvywdLm6k0Rb5IQla4hKaJQIYDwvvS4vCTYCEOQvFOqdB3kNNIurBwli0\n" +
                "S+KgxR6YCixId6hBCAwAwzDIp8ONagkdjq+jxBqYAJZw+TTus9xCU/A0CzTp8zQdBg/aZ2yBiWDJ\n" +
                "lk/jpthL8JdBkz1Pi+u9WXVQ4jraC2CZj0icsk8X1g2a4aZTp079SjfFfzl48OA4DY9Hnj9/3k4R\n" +
                "kWUEgfnhMYnZwmPnYTJYCs+zFvBDgnQvt2zhsQKmCku2fBrAcJ8F6U4fN5N00rICa+yRDY9xeqkQ\n" +
                "5y4qsQGmCsvL8mn06QDN9vQ5SdBiAcwJFiLxJApkj/VdnxRzsUerpwmh4Zg4Nt3rRf5SocirrPUl\n" +
                "B+YEi25sA2efZhepCg3DZZyzhZcUmACW7dcP4+Om2KoGvebIRVseGvWldVk4jqmrlAyYKqygy6c5\n" +
                "aNqWhesCxfotCTBVWGEtn+agWec0vG6UiGzhkQNThhXy8mkJNNtQzKnHWAiRSIEJYLmpwdAXzPiB\n" +
                "FpcwVmTABLBsv2qM1UEEBhvr3f6qQoN6xHrIUj+aiQRY3GAxmKrQLFF+rdkN2Pk5/dUOTBWWLNwE\n" +
                "AztdRJA6CTTbsnBuTisJNK3ABLCEz7O8hJuCwBG1lUHjl4Vz0CBEIk08rQ2YCBYmb4Woe2SLZCTQ\n" +
                "bPMsg4ZrKYSxIoOmBZgAVqTZp0XeJKtXhVaKNSKhAxPBwuOLOHoWD1AVWtRCJFRgqrCiFhg8HNF3\n" +
                "CbSSC5HQgKnCKpXAEEHi62XQXISIVvUYCjABLDc1GHoEgzd60O8SaEIhgqFf5/O0wMBEsOKqBlUh\n" +
                "+oFWyBau5T+9CwRMAMv264ORogg3qcLwur8qNJ1hLN/AtgssBlUGjf/Pcth9GobHsGOPvoCpwoIa\n" +
                "TPqbjwAngRaZelQGJoDlJjBcF8ywX3Lc/8qguajHUJ6nKQETwSoXgeH1xyKBZpu/2fAIG9HwGFiI\n" +
                "eAYmgGU7QVx0kgWGLmhhCRFPwCqwnDH68bSgQsQVmCqsuIabnE0evFYCTYsQkQJThRX3cFNwPM49\n" +
                "SKDZpgw2p/n1NCEwJ1hhLJ92vuTk1/qCtpkt3PPzNEdgTrDCXD6dfDzOV6AMbTNbuOcn1zZgAlg2\n" +
                "18Yp7wc16IxGXMtDIxuFuix8CzBVWEGXT4svO9lbOGihLgsvAlOFFdby6WSjEZ89By20ZeEmMGVY\n" +
                "IS+fFl92srdIoNmmGE49CsNYhgAW7iESsQYj7kj9QJOFsQx0SBOjNVW4jT6MUhEY/n8aqtBkYaxq\n" +
                "AtFKibb+PjIy8qfXr1/PNTc3VzzLPxthy8HBwXWMZh0dHUuU6+pHSknxGaWk6KB7W8eUFCw3Ft1O\n" +
                "Lb98+fIAZUP4PTH6xXj48OGXY2Njnz969OhVd3d37dLSUjFXE44Oz9pu4Sah1QNu4Dxtq3p0yG5A\n" +
                "KZhSra2tBrGZJQaf79+//0ujra1t6Pjx422Umq6TUoK/o+yeBlwSk6BlGCyb51kBbR64OQdtq3q0\n" +
                "ZAuH7Wtra5GmPd/e3r6XGP0KVgblv31EG8+n09UXh4dzbYuLiwuAhowzlFwrRanCY7+6KbAVI+5A\n" +
                "As3UD/AswCIWefKs+v5T/c+zZ7LnyYmeGj09Pchl8ZSgEe0NgjZsQoNKnJyczLe0tOxVeQE84mtP\n" +
                "7OFE0KampuYwDMKzAOvMmTMvCBbyOj4FK/OC2QeC1pnL5W719vb+1NXVda+vr+9nmt++p/oMdsSk\n" +
                "mVgLxfTEmU1hYxJ//4LNSUvcAwOwABOcOmNUvAxWgR0GBgZGzp49+/j27dv/rMAqmkjbByu00dHR\n" +
                "77LZ7GNSlTcZrAsXLjg7CoNGUrJ7YmLiEjVoxVmyDrWdcaXjoo1hc9geDGAWxoSZ6DdUjjvfPfIF\n" +
                "bwAAAABJRU5ErkJggg==";
    }


}
