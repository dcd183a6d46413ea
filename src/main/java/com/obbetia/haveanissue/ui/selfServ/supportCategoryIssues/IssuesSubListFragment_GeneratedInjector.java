/*
 * Declares the hook that injects dependencies into an IssuesSubListFragment instance.
 */
package com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues;

public interface IssuesSubListFragment_GeneratedInjector {
  void injectIssuesSubListFragment(IssuesSubListFragment issuesSubListFragment);
}
