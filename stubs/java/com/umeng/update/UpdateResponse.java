// Stand-in for Umeng update's UpdateResponse: the update details; the stand-in check never finds one.
package com.umeng.update;

public class UpdateResponse {
}
