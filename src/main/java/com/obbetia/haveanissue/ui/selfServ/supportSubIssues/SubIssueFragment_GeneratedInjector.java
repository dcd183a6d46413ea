/*
 * Declares the hook that injects dependencies into a SubIssueFragment instance.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues;

public interface SubIssueFragment_GeneratedInjector {
  void injectSubIssueFragment(SubIssueFragment subIssueFragment);
}
