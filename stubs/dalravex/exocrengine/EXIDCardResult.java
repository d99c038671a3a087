// Stand-in for the exocr ID card SDK's EXIDCardResult (its native engine is not here): a result that no recognition fills.
package dalravex.exocrengine;

public class EXIDCardResult {
}
