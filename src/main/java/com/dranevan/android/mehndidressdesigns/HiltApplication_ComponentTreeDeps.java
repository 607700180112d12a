/*
 * Empty final class with no members, fields or behavior of its own.
 */
package com.dranevan.android.mehndidressdesigns;

public final class HiltApplication_ComponentTreeDeps {

}
