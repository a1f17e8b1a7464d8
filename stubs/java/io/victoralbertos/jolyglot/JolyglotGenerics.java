// Stand-in for Jolyglot's io.victoralbertos.jolyglot.JolyglotGenerics: the JSON speaker RxCache
// persists with. Nothing here reads or writes JSON through it, so it declares no members.
package io.victoralbertos.jolyglot;

public interface JolyglotGenerics {
}
