/* Stand-in for an obfuscated class of an outside library (d.h.b_2) that the favorites tab creates
 * and never uses: only its no-arg constructor is called. */
package d.h;

public class b_2 {
}
