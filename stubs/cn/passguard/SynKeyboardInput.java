// Stand-in for the PassGuard secure keyboard SDK's SynKeyboardInput: told of every change of the input.
package cn.passguard;

public interface SynKeyboardInput {
    /**
     * text is the input masked, one '*' a character.
     */
    void synKeyboardInput(String text);
}
