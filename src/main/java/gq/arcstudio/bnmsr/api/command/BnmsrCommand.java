/*
 * Contract for a named text command. execute turns source info and string arguments into a result
 * string and may throw, and enabled and visible both default to true.
 */
package gq.arcstudio.bnmsr.api.command;

import java.util.List;

public interface BnmsrCommand {
    String getName();
    String execute(CommandSourceInfo info, List<String> args) throws Exception;
    String getDescription();
    default boolean isEnabled() { return true; }
    default boolean isVisible() { return true; }
}
