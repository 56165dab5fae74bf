/*
 * Supplies one PNG image as base64 text by overriding getDataString from Resource. The class keeps
 * no fields, so every instance returns the same content and any instance can be used.
 */
package com.evvavo.sdk.android.resources;

/**
 * Base64-encoded png image.
 */
public class cancel_mdpi extends Resource {

    /**
     * The annotation makes compilation fail if neither Resource nor any of its supertypes declares
     * a matching getDataString, so a rename or signature change there shows up here instead of
     * leaving this method silently unused.
     */
    @Override
    public String getDataString() {
        // The literals joined with + form a constant expression, so the whole text is built once
        // and the same interned String comes back on every call, with no work or allocation per
        // call. Every piece except the last ends in a newline character, and the newline is not
        // part of the base64 alphabet. A decoder that rejects line separators will fail on this
        // text: java.util.Base64.getDecoder throws IllegalArgumentException, while getMimeDecoder
        // skips them. To change the image, replace the whole literal with a fresh encoding of the
        // new file. Hand-editing characters alters the decoded bytes, and PNG chunks carry CRC
        // checksums that would then no longer match.
        return "iVBORw0KGgoAAAANSUhEUgAAACQAAAAkCAYAAADhAJiYAAAKQWlDQ1BJQ0MgUHJvZmlsZQAASA2d\n" +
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
                "Ft0WXyztLFMt6ywfWSlZBVhttOqw+sPaxJprXWN9x4Zq42Ozzqbd5rWtqS3fdr/tfTuaXbDdFrtO\n" +
                "u8/2DvYi+yb7MQc9h3iHvQ732HR2KLuEfdUR6+jhuM7xjOMHJ3snsdNJp9+dWc4pzg3OowsMF/AX\n" +
                "1C0YctFx4bgccpEuZC6MX3hwodRV25XjWuv6zE3Xjed2xG3E3dg92f24+ysPSw+RR4vHlKeT5xrP\n" +
                "C16IV6+3kvdi72qfpz46Pok+jT4Tvna+q30v+GH9Av12+t3z1/Dn+tf7TwQ4BKwJ6AqkBEYEVgc+\n" +
                "CzIJEgV1BMPBAcG7gh8v0l8kXNQWAkL8Q3aFPAk1DF0V+nMYLiw0rCbsebhVeH54dwQtYkVEQ8S7\n" +
                "SI/I0shHi40WSxZ3RslHxUXVR01Fe0WXRUuXWCxZs+RGjFqMIKY9Fh8bFXskdnKp99Ldy4fj7OIK\n" +
                "4+4uM1yWs+zacrXlqcvPrpBfwVlxKh4bHx3fEP+JE8Kp5Uyu9F+5d+UE15O7h/uS58Yr543xXfhl\n" +
                "/JEEl4SyhNFEl8RdiWNJrkkVSeMCT0G14HWyX/KB5KmUkJSjKTOp0anNaYS0+LTTQiVhirArXTM9\n" +
                "J70vwzSjMEO6ymnV7lUTokDRkUwoc1lmu5iO/kz1SIwkmyWDWQuzarLeZ0dln8pRzBHm9OSa5G7L\n" +
                "Hcnzyft+NWY1d3VnfnY7XX6aVt8pNwz6dwp6f4RZNmzD1qGzmGeTJtOzNCgJ0/2xf3Xs+Bi07L3n\n" +
                "0zVXLXPfdZJkZ8r31rlwzMwvl9+yx2nVTwPJgevA8BqRUYYTmwrPW6C9rBkWT90HyFmRu+vXRnpH\n" +
                "DwUqNaRgJU1fnnkjoOSBtPCKTJaaOjL5/tvWiAxZyqEFa/3MGlg2EDsbfnFAtfUmprjI0eemT8zD\n" +
                "ClhV5LuuOedNMPpbTzR+h0ngF/d5zD8nK1TaNgG2cjQ5C7evQ0Lx+6uK0GRc0WDOcFTgxXEp4wWw\n" +
                "ZGfwmgOYbVLXbiC2/FzdrFaTjOSNlx34ta7Gjx+lzU9/oXoqUCrO5mQmb2LPvXRqyPtExQ7B6s8/\n" +
                "6cuKz0ASNdHYhUzqOJ7OEeyeyX4VZaIebxwaPXB7S4DZ3cXPf17ud+wkkxfo8fDSh6AjW7kxNPc8\n" +
                "OcyPg2YWWEJ4xRZTrxk2f6Wvu+WfUp1hfKRmL+xl+vzjJ0+Y7oNKXGnWmuJ3zHk5ZvstrqjlQ4Cz\n" +
                "7Y3+ALFr39btn9+g3qa0kjBJvP7P4e4Cv7w+2fV4P0uTYWwhjsxJ/5Lx6p3+D5vsP4TEd+Or3+UN\n" +
                "/1L0Xef+kujkQtxJJY7Z5Ad6Gvl9UNf8bf/9AZ0xszX9K/0BvH7oGQpmWYl3mXYpWQJZO1rQIPmj\n" +
                "Ap4Z3Y6L+gfR7/F397DFY/Ne/nVHur+5BVv4m/2+PZoNtHaW3sm7KHPR3QoTnNEA9bjir6WsSEG3\n" +
                "m/9izV84Z718Olmzfv2BPgNOJlG/oP1dYqKz9jfsgvReqUUe6UsBp7cOFJOTR0mlqrYoHNaMgO/x\n" +
                "ZmMDy5cX6JllR12SlQ6YrF/jrdbwuqvhahzq6nWJrATrCw2cRLXrA83L3NAAAACXBIWXMA\n" +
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
                "cG1ldGE+CuJJMykAAAMjSURBVFgJzVhLq1JRFFZDAvEBlxuN4o77A+ELnOjEiajERZBA/0ANrhI1\n" +
                "cegD/QOOgkCiP1A40Us+BmWToN+gNwI1HGbrO7VksUXP4+6yA8d9znat7/v22mvvvTguF13dbjfT\n" +
                "6XSe4xlXrVbz/H76e7+SA9zQYLDhoVgsXmcymc/NZvOKJUgH7tPVSux2u30FbmiAFs96vX5Id2Cz\n" +
                "2cyn02mBRBmRIqef0lGnGGADD1yj0agAbmiAFoMHKnO53KdkMvkum80iUi9YgE5REgsc4AInuKGB\n" +
                "OY0WatngjyitOaWIOcjlkoaNRuMli4LqVqtVYdXSjvusttIXmKazIR0QKTikUqn3+Xz+I71XmVja\n" +
                "cZ9ZK32ABUxggwNc7C/tjD7ZgVEIx1m9XneUUxITGCRixgO1FH0JgNEAgBPdriiJBV+RCjNbUdcB\n" +
                "JDFuO7C96bMbailG19TvicIoRU4dTEYphny0Lo49UWbLVREjc0bb9rEnCqPm5FQ3T8OYfo7ZSNFs\n" +
                "76iVQMc2T7MoWiF3WzGCDUTRvTsU6SB+TIfht0AgcC8ej7/abrduOiifUN8N9Z2Hw+G31Wq1rvqa\n" +
                "8VkWpAIjGpPJpLBarb6HQiE//l8ulz+CweBZJBLpVSqVluqDd+2XnD4qrJ7S6pum0+k+bjzTqf2M\n" +
                "SaUt95m1t6oMjflTGNxu91bpsvV6x461zCNjysbjIk3Z0u/3B7xe711M2Xw+j5TL5WC/3x8PBoMt\n" +
                "fNBa5bEsSIrB0qakvkRSU86cR6PR1w8uLr4sSAySerFYPCqVSmck6oMTUabiZS6QmIObno5lb1fM\n" +
                "aTdGGRmz0UvbY5untDONhjSQjjRNpz1cpZiTlx+qGD5MUT0iUhxFacd93Mr/4OO48tQGRMoklqMS\n" +
                "VgIggUVB9u+LfCmGQqy10lOwzReH4nBw05N2nCtWW+lrtn3sMBEZTmC1GpSAOwebDxLjGJcBe4qP\n" +
                "DermSSKNjw1ufCwaDoeX+CSC6s9ppWc1YIgU3WrleePz+e4nEok3HhLxle41OmLhWM9J2WlVDOwg\n" +
                "BqLwDK5YLNYDNzRAC/r/q096vwAWnT6Wbl2ezQAAAABJRU5ErkJggg==";
    }
}
