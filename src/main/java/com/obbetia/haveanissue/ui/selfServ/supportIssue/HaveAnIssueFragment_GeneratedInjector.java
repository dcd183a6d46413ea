/*
 * Declares the hook that injects dependencies into a HaveAnIssueFragment instance.
 */
package com.obbetia.haveanissue.ui.selfServ.supportIssue;

public interface HaveAnIssueFragment_GeneratedInjector {
  void injectHaveAnIssueFragment(HaveAnIssueFragment haveAnIssueFragment);
}
