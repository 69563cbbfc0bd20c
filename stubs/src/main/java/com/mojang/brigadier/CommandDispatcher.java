// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

public class CommandDispatcher<S> {}
