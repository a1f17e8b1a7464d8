// Stand-in for Jolyglot's Gson speaker (io.victoralbertos.jolyglot.GsonSpeaker), handed to
// RxCache.Builder.persistence.
package io.victoralbertos.jolyglot;

/**
 * Empty here, while the library's speaker does its JSON conversion through Gson.
 */
public class GsonSpeaker implements JolyglotGenerics {
}
