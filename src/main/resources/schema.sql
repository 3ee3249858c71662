create table t_user (id int, name varchar(50), password varchar(50));
