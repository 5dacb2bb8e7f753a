-- Stand-in written for this project: the seed rows of the stub backend server (StubServer, H2).
-- One organisation for each org code the app tests, each with a user whose menu ids open that
-- organisation's screens (ids as in TRIMenuList). Modules add their rows here or in their own file.

insert into organisation(org_code, name, auto_activate) values
    ('SRM', 'Sriram Foams', true),
    ('PRO', 'Promech Engineers', true),
    ('WTT', 'Watertec Traders', true),
    ('WTC', 'Watertec Chennai', false),
    ('RSB', 'Rajshree Biosciences', true),
    ('DAB', 'DAB Auto Batteries', true),
    ('BAT', 'BAT Battery Services', true),
    ('STM', 'SNT Machines', true),
    ('SMT', 'SNT Machine Tools', true),
    ('SFD', 'Shanti Feeds', true),
    ('SDF', 'Shanti Dairy Feeds', true),
    ('LCC', 'LCC Cooling Care', true),
    ('STP', 'STP Agro Services', true),
    ('PMI', 'Ponmani Weaves', true);

insert into tracking_preference(org_id, service_mode, polling_interval, report_interval, change_frequency,
        battery_percentage, track_from_date, track_to_date, track_from_time, track_to_time, track_days)
    select org_id, '1', 60, 300, 5, 15, 'NA', 'NA', '08:00:00', '20:00:00', '2,3,4,5,6,7' from organisation;
update tracking_preference set polling_interval = 30, report_interval = 120, track_days = '1,2,3,4,5,6,7',
        track_from_time = '00:00:00', track_to_time = '23:59:59'
    where org_id in (select org_id from organisation where org_code in ('DAB', 'BAT'));

insert into app_user(org_id, user_name, password, display_name, is_sales, menu) values
    ((select org_id from organisation where org_code = 'SRM'), 'karthik', 'karthik@123', 'Karthik Raman', true, '0,1,2,3,4,5,16,17,18'),
    ((select org_id from organisation where org_code = 'SRM'), 'guest', 'guest@123', 'Guest User', true, 'NA'),
    ((select org_id from organisation where org_code = 'PRO'), 'suresh', 'suresh@123', 'Suresh Babu', true, '0,1,2,3,4,15,16,17,19,24'),
    ((select org_id from organisation where org_code = 'WTT'), 'anand', 'anand@123', 'Anand Krishnan', true, '0,1,2,3,4,16,17'),
    ((select org_id from organisation where org_code = 'WTC'), 'priya', 'priya@123', 'Priya Natarajan', true, '0,1,2,3,4,16,17'),
    ((select org_id from organisation where org_code = 'RSB'), 'murugan', 'murugan@123', 'Murugan Selvam', true, '0,1,3,4,18'),
    ((select org_id from organisation where org_code = 'DAB'), 'imran', 'imran@123', 'Imran Khan', false, '0,1,2,3,4,5,6,7,20,21,22,23,25,26,31'),
    ((select org_id from organisation where org_code = 'BAT'), 'joseph', 'joseph@123', 'Joseph Mathew', false, '0,1,2,3,4,5,6,7,20,21'),
    ((select org_id from organisation where org_code = 'STM'), 'vignesh', 'vignesh@123', 'Vignesh Kumar', true, '0,1,2,3,4,5,6,7'),
    ((select org_id from organisation where org_code = 'SMT'), 'ganesh', 'ganesh@123', 'Ganesh Prabhu', false, '0,1,2,3,4,5,6'),
    ((select org_id from organisation where org_code = 'SFD'), 'senthil', 'senthil@123', 'Senthil Kumar', true, '0,1,2,3,4,8'),
    ((select org_id from organisation where org_code = 'SDF'), 'deepa', 'deepa@123', 'Deepa Ramesh', true, '0,1,2,3,4,8'),
    ((select org_id from organisation where org_code = 'LCC'), 'arun', 'arun@123', 'Arun Prakash', false, '0,1,2,3,4,5,25,26,30'),
    ((select org_id from organisation where org_code = 'STP'), 'lakshmi', 'lakshmi@123', 'Lakshmi Narayanan', false, '0,1,2,3,4,27,28,29,30'),
    ((select org_id from organisation where org_code = 'PMI'), 'bala', 'bala@123', 'Balamurugan Pandian', true, '0,1,3,8,9,10,11,12,13,14');
